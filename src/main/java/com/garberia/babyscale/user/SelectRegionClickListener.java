/*
 * Opens SelectRegionActivity for a result with request code 100 and slides it in. The chosen
 * region comes back to RegisterActivity's onActivityResult with that request code.
 */
package com.garberia.babyscale.user;

import android.content.Intent;
import android.view.View;

import com.garberia.babyscale.R;

final class SelectRegionClickListener implements View.OnClickListener
{
	final RegisterActivity activity;

	SelectRegionClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		//跳转到国家选择页面
		Intent intent = new Intent(this.activity,SelectRegionActivity.class);
		activity.startActivityForResult(intent,100);//100 只是一个标记
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);


	}

}
