/*
 * Turns result codes from the service-fetch and card runnables into feedback on screen. Code 0
 * shows the success status and asks the activity to refresh its activation state, and 7878 shows a
 * toast. Five other codes each show their own failure text. Every remaining code, including 200,
 * falls back to the no-services text.
 */
package com.garberia.babyscale.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.overview.OverviewDialogManager;

final class TellServiceHandler extends Handler {
	final TellServiceActivity activity;
	TellServiceHandler(TellServiceActivity tellServiceActivity){
		activity = tellServiceActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.e("errorcode", "msg.what:::::" + msg.what);
		switch (msg.what) {
		case 0:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.tell_service_succeed, true, false, true);
			activity.refreshActivationState();
			break;
		case 6:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.tell_service_failure_register, false, true, false);
			break;
		case 20:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.tell_service_failure_null, false, true, false);
			break;
		case 10008:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.tell_service_failure_card_number_length, false, true, false);
			break;
		case 10001:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.tell_service_failure_card_number, false, true, false);
			break;
		case 56:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.tell_service_failure_card_unexist, false, true, false);
			break;
		case 7878:
			activity.showToast(R.string.tell_server_tip2);
			break;
		// Any server err_code not listed above, as passed through by FetchPlanByCardRunnable,
		// lands here.
		default:
			OverviewDialogManager.showStatusThenDismiss(
					R.string.no_services, false, true, false);
			break;
		}
	}

}
