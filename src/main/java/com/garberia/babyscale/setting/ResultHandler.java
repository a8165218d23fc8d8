/*
 * Turns messages from the save flow into progress-dialog feedback on the handler's looper; success
 * and failure also schedule a follow-up runnable 1500 ms later.
 */
package com.garberia.babyscale.setting;

import android.os.Handler;
import android.os.Message;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class ResultHandler extends Handler {

	final ResultActivity activity;

	ResultHandler(final ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// Success picks save_success when mode is 2 and save_success_switch for any other mode.
		if (msg.what == ResultActivity.MSG_SUCCESS) {
			if (activity.mode == 2) {
				ProgressDialogHelper.showMessageAndDismiss(R.string.save_success);
			} else {
				ProgressDialogHelper.showMessageAndDismiss(R.string.save_success_switch);
			}
			this.postDelayed(new ResultNavigateTask(this), 1500);
		} else if (msg.what == ResultActivity.MSG_TEXT) {
			// msg.obj is turned into text by string concatenation, so a null obj shows "null".
			ProgressDialogHelper.showTextAndDismiss("" + msg.obj);
		} else {
			ProgressDialogHelper.showMessageAndDismiss(R.string.save_error);
			this.postDelayed(new ResultNoopTask(this), 1500);
		}
	}

}
