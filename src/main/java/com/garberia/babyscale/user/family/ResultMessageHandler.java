/*
 * Turns the result code carried in msg.what into feedback for SelectMotherInfoActivity. Code 0
 * shows the success text and schedules DelayedNavigationTask after 1500 ms; any other code shows
 * the generic failure text.
 */
package com.garberia.babyscale.user.family;

import android.os.Handler;
import android.os.Message;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class ResultMessageHandler extends Handler {
	final SelectMotherInfoActivity activity;

	ResultMessageHandler(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			ProgressDialogHelper
					.showMessageAndDismiss(R.string.Ac_Toast_MemberInfoSaveSuccess);
			postDelayed(new DelayedNavigationTask(this), 1500);
		} else {
			ProgressDialogHelper
					.showMessageAndDismiss(R.string.LoginAc_Toast_Failure);
			// A few codes also get a specific toast. A code not listed here, for example 7, shows
			// only the failure text.
			switch (msg.what) {
			case 6:
				activity.showToast(R.string.Ac_Err_ClientKeyError);
				break;
			case 9:
				activity.showToast( R.string.Ac_Err_NoUserMemberId);
				break;
			case 19:
				activity.showToast( R.string.Ac_Err_ClientLoginBeenBlock);
				break;
			case 20:
				activity.showToast(R.string.Ac_Err_ClientLoginNameOrEmailExist);
				break;
			case 24:
				activity.showToast(R.string.Ac_Err_ClientLoginNoEmail);
				break;
			case 10001:
				activity.showToast( R.string.LoginAc_Err_NoNet);
				break;
			}
			
		}
	}
}
