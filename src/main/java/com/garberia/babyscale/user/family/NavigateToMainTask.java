/*
 * Second, delayed step of the flag-2 path: it closes the progress dialog, opens MainActivity with
 * CLEAR_TOP and no extras, then finishes the activity it reaches through the
 * DelayedNavigationTask's handler.
 */
package com.garberia.babyscale.user.family;

import android.content.Intent;

import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.ui.ProgressDialogHelper;

final class NavigateToMainTask implements Runnable {
	final DelayedNavigationTask delayedTask;

	NavigateToMainTask(DelayedNavigationTask delayedTask) {
		this.delayedTask = delayedTask;
	}

	public final void run() {
		ProgressDialogHelper.dismissDialog();
		Intent i = new Intent();
		i.setClass(this.delayedTask.handler.activity.getApplicationContext(),
				MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 保证单例,同时清空了task中的其他activity
		this.delayedTask.handler.activity.startActivity(i);
		this.delayedTask.handler.activity.finish();
	}
}
