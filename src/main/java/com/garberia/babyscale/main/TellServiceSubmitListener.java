/*
 * Submits the card number and PIN only when NetworkUtil reports a network. It then closes the
 * input dialog, shows a sending-request status dialog held in OverviewDialogManager.dialog and
 * starts the request task. Without a network the click changes nothing.
 */
package com.garberia.babyscale.main;

import android.content.Context;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.overview.OverviewDialog;
import com.garberia.util.overview.OverviewDialogManager;

final class TellServiceSubmitListener implements android.view.View.OnClickListener {
	final TellServiceActivity activity;
	TellServiceSubmitListener(TellServiceActivity tellServiceActivity){
		activity = tellServiceActivity;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtil.checkNetwork(activity.activity)) {
			activity.inputDialog.dismiss();
			Context context = activity.context;
			(OverviewDialogManager.dialog = new OverviewDialog(context)).setStatus(R.string.sending_request, false, true, false);
			OverviewDialogManager.dialog.show();
			// The card number and PIN are passed as entered, without trimming or checks.
			TellServiceActivity.runRequestTask(activity, activity.cardInput.getText().toString(),
					activity.pinInput.getText().toString());
		}
	}
}
