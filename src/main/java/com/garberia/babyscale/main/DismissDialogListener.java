/*
 * Closes MainActivity's exit dialog and leaves the app running; ExitDialogListener is the one that
 * quits.
 */
package com.garberia.babyscale.main;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

	final MainActivity activity;
	
	DismissDialogListener(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		activity.exitDialog.dismiss();

	}

}
