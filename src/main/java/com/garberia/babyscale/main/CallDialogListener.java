/*
 * Dismisses the dialog, then places a phone call to one of two numbers chosen by the detail
 * screen's service code; any other code only closes the dialog.
 */
package com.garberia.babyscale.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallDialogListener implements android.content.DialogInterface.OnClickListener {
	final ServicesDetailActivity activity;

	CallDialogListener(ServicesDetailActivity servicesDetailActivity){
		activity = servicesDetailActivity;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		// The literal is compared first, so a null serviceCode falls through without an exception;
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		if ("a1".equals(activity.serviceCode)) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:4000000000"));
			activity.startActivity(intent);
		} else if ("a2".equals(activity.serviceCode)) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:860000000000"));
			activity.startActivity(intent);
		}
	}

}
