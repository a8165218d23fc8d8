/*
 * Dialog button handler that only dismisses family management's confirm dialog; unlike the confirm
 * handler it starts no delete.
 */
package com.garberia.babyscale.setting;

import android.content.DialogInterface;

final class FamilyManageDialogDismissListener implements DialogInterface.OnClickListener {
	final FamilyManageActivity activity;
	FamilyManageDialogDismissListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(DialogInterface d, int id) {
		activity.confirmDialog.dismiss();
		return;
	}
}
