/*
 * Handles save-task messages on the main thread. what 0 shows the saved message and closes the
 * screen 1.5 seconds later through FinishTask. Other codes close the progress dialog and show a
 * matching error toast.
 */
package com.garberia.babyscale.user.family;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class MessageHandler extends Handler {
	final BabyInfoActivity activity;

	MessageHandler(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(android.os.Message msg) {
		if (msg.what == 0) { 
			ProgressDialogHelper.showMessageAndDismiss(R.string.saved);
			// The delay leaves the saved message visible before the activity finishes.
			postDelayed(new FinishTask(this), 1500);
		} else {
			if (msg.what != 50) // the photo upload went well: the save goes on with the dialog open
				ProgressDialogHelper.showMessageAndDismiss(R.string.operated);
			// Codes not listed here only close the progress dialog, with no toast.
			switch (msg.what) {
			case 6:
				activity.showToast(R.string.Ac_Err_ClientKeyError);
				break;
			case 9:
				activity.showToast(R.string.Ac_Err_NoUserMemberId);
				break;
			case 19:
				activity.showToast(R.string.Ac_Err_ClientLoginBeenBlock);
				break;
			case 20:
				activity.showToast(R.string.Ac_Err_ClientLoginNameOrEmailExist);
				break;
			case 24:
				activity.showToast(R.string.Ac_Err_ClientLoginNoEmail);
				break;
			case 50:
				Log.v("babyInfo::", "上传头像没有问题");
				break;
			case 10001:
				activity.showToast(R.string.LoginAc_Err_NoNet);
				break;
			}
		}

	};
}
