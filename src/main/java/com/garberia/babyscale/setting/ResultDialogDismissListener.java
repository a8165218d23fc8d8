/*
 * Dialog button handler that only dismisses the result screen's dialog, unlike the delete confirm
 * handler that also marks the record deleted.
 */
package com.garberia.babyscale.setting;

import android.content.DialogInterface;

final class ResultDialogDismissListener implements DialogInterface.OnClickListener {
	final ResultActivity activity;
	ResultDialogDismissListener(ResultActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(DialogInterface d, int id) {
		activity.resultDialog.dismiss();
		return;
	}
}
