/*
 * Confirms the service call. It calls setPendingActivation and clearActivationRequested on the
 * activity, dials the service line and dismisses the confirm dialog. After 500 ms it runs
 * CallTimeoutTask, which sends message 7878 unless activationRequested has been set by then.
 */
package com.garberia.babyscale.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Timer;

final class TellServiceCallListener implements
		android.content.DialogInterface.OnClickListener {
	final TellServiceActivity activity;
	/**
	 * Kept in a field so the scheduled task can cancel its own timer.
	 */
	Timer timer;

	TellServiceCallListener(TellServiceActivity tellServiceActivity) {
		activity = tellServiceActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TellServiceActivity.setPendingActivation(activity);
		TellServiceActivity.clearActivationRequested(activity);
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:4000000000"));
		activity.startActivity(intent);
		activity.confirmDialog.dismiss();
		timer = new Timer();
		timer.schedule(new CallTimeoutTask(this), 500L);
	}

}
