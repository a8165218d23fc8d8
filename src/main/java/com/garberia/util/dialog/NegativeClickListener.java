package com.garberia.util.dialog;

import android.view.View;

/**
 * Forwards a tap on the negative button to the builder's negativeListener.
 */
final class NegativeClickListener implements android.view.View.OnClickListener {

	final DialogBuilder builder;
	private final CustomDialog dialog;

	NegativeClickListener(DialogBuilder dialogbuilder, CustomDialog customdialog) {
		builder = dialogbuilder;
		dialog = customdialog;
	}

	@Override
	public final void onClick(View view) {
		// -2 is DialogInterface.BUTTON_NEGATIVE; the listener is read from the builder on each
		// click.
		builder.negativeListener.onClick(dialog, -2);
	}
}
