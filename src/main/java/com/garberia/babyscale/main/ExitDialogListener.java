/*
 * Quits the app from the exit dialog: every activity recorded by ActivityCollector is finished,
 * then the process ends with status zero.
 */
package com.garberia.babyscale.main;

import android.content.DialogInterface;

import com.garberia.util.activity.ActivityCollector;

final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	ExitDialogListener(MainActivity mainActivity){
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		ActivityCollector.finishAll();
		System.exit(0);
		activity.exitDialog.dismiss();
	}

}
