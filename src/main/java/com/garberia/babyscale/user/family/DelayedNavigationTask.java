/*
 * Runs after a successful save, posted by ResultMessageHandler 1500 ms after the success message.
 * Depending on the activity's flag it closes the screen, waits again and passes control to
 * NavigateToMainTask, or opens MainActivity at once.
 */
package com.garberia.babyscale.user.family;

import android.content.Intent;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.Config;
import com.garberia.util.ui.ProgressDialogHelper;

final class DelayedNavigationTask implements Runnable {
	final ResultMessageHandler handler;

	DelayedNavigationTask(ResultMessageHandler handler) {
		this.handler = handler;
	}

	public final void run() {

		// flag 1 sets Config.familyChanged and just closes. flag 2 shows the success text again
		// and waits another 2000 ms before opening the main screen.
		if (this.handler.activity.flag == 1) {
			Config.familyChanged = true;
			Config.needRefresh = true;
			this.handler.activity.finish();
		} else if(this.handler.activity.flag == 2){
			ProgressDialogHelper.setMessage(R.string.Ac_Toast_MemberInfoSaveSuccess);
			// 延时
			handler.postDelayed(new NavigateToMainTask(this), 2000);
		}else {

			// Any flag other than 1 or 2 opens MainActivity right away with the activity's
			// familyId and a flag extra of 1. CLEAR_TOP closes the activities above an existing
			// MainActivity.
			Intent i = new Intent();
			i.setClass(this.handler.activity.getApplicationContext(),
					MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 保证单例,同时清空了task中的其他activity
			i.putExtra("familyId", this.handler.activity.familyId);
			i.putExtra("flag", 1);
			this.handler.activity.startActivity(i);
			this.handler.activity.finish();
		}
	}
}
