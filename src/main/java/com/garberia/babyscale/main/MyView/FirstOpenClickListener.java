/*
 * Handles the dismiss tap on the first-launch mask. It stores IsFirstOpenMain as false in the
 * private babyscale preferences, then closes MainMaskView with the mask animations.
 */
package com.garberia.babyscale.main.MyView;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.garberia.babyscale.R;

/**  
* @ClassName: FirstOpenClickListener   
* @Description: 首次打开程序进入首页点击事件侦听器   
*/
final class FirstOpenClickListener implements View.OnClickListener
{
	final MainMaskView activity; // 首页Activity
	

	FirstOpenClickListener(MainMaskView activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
			SharedPreferences sp = activity.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
			// commit writes synchronously, so the flag is saved before the activity finishes.
			sp.edit().putBoolean("IsFirstOpenMain", false).commit();
			activity.finish();
			activity.overridePendingTransition(R.anim.main_mask_in, R.anim.main_mask_out);
	}
}
