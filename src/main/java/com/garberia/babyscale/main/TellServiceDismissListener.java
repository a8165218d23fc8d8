/*
 * Dismisses the confirm dialog without dialing or scheduling the timeout that
 * TellServiceCallListener starts.
 */
package com.garberia.babyscale.main;

import android.content.DialogInterface;

final class TellServiceDismissListener implements
		android.content.DialogInterface.OnClickListener {

	final TellServiceActivity activity;

	TellServiceDismissListener(TellServiceActivity tellServiceActivity) {
		activity = tellServiceActivity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		activity.confirmDialog.dismiss();
	}

}
