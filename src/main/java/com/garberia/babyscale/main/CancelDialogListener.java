/*
 * Closes the dialog whose button was clicked, with no other effect on the services detail screen.
 */
package com.garberia.babyscale.main;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
	final ServicesDetailActivity activity;
	
	CancelDialogListener(ServicesDetailActivity servicesDetailActivity){
		activity = servicesDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
