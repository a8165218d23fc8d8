/*
 * Forwards a click on the negative button to the builder's negativeListener, passing the built
 * dialog and BUTTON_NEGATIVE; the listener is read at click time.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements android.view.View.OnClickListener {

	final DialogBuilder builder;
	private final CustomDialog dialog;

	NegativeClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
