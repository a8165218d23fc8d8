/*
 * Main-thread handler for family delete results: what 1 rebuilds the view and listeners and
 * reports success, what 2 reports failure, each closing the progress dialog.
 */
package com.garberia.babyscale.setting;

import android.os.Handler;
import android.os.Message;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class FamilyManageHandler extends Handler {
	final FamilyManageActivity activity;
	FamilyManageHandler(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
			case 1:
				activity.initView();
				activity.initListener();
				ProgressDialogHelper.showMessageAndDismiss(R.string.family_delete_success);
				break;
			case 2:
				// A String in obj is the server's message; without one the generic failure text is
				// shown.
				if (msg.obj != null) {
					ProgressDialogHelper.showTextAndDismiss((String) msg.obj);
				} else {
					ProgressDialogHelper.showMessageAndDismiss(R.string.family_delete_failure);
				}
				break;
		}
		return;
	}
}
