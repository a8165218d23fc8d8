/*
 * Closes the input dialog without submitting anything typed into it.
 */
package com.garberia.babyscale.main;

import android.view.View;

final class TellServiceCloseListener implements android.view.View.OnClickListener {
	
	final TellServiceActivity activity;
	
	TellServiceCloseListener(TellServiceActivity tellServiceActivity){
		activity = tellServiceActivity;
	}

	
	@Override
	public final void onClick(View v) {
		activity.inputDialog.dismiss();
	}

}
