/*
 * Dialog button handler that places a phone call to the about screen's phoneNumber through an
 * ACTION_CALL intent, then dismisses that activity's dialog.
 */
package com.garberia.babyscale.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AboutCallConfirmListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;
	AboutCallConfirmListener(AboutActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(DialogInterface d, int id) { 
		// The number is appended to a tel: URI as stored, with no formatting.
		Intent intent_call = new Intent("android.intent.action.CALL", Uri.parse("tel:"
				+ activity.phoneNumber));
		activity.startActivity(intent_call);
		activity.dialog.dismiss();
	}
}
