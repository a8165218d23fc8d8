/*
 * Dialog button handler that only dismisses the about screen's dialog; the clicked button id is
 * ignored.
 */
package com.garberia.babyscale.setting;

import android.content.DialogInterface;

final class AboutDialogCancelListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;
	AboutDialogCancelListener(AboutActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(DialogInterface d, int id) { 
		activity.dialog.dismiss();
	}
}
