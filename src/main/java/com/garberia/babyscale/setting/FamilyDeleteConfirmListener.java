/*
 * Confirm button handler for deleting a family member: it closes the confirm dialog, then starts
 * the delete behind a progress dialog if the network is up.
 */
package com.garberia.babyscale.setting;

import android.content.DialogInterface;

import com.garberia.babyscale.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ProgressDialogHelper;

final class FamilyDeleteConfirmListener implements DialogInterface.OnClickListener {
	final FamilyManageActivity activity;
	FamilyDeleteConfirmListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(DialogInterface d, int id) {
	activity.confirmDialog.dismiss();
	// Without a network only a toast is shown, so no progress dialog is left open waiting for the
	// handler.
	if(NetworkUtil.isNetworkAvailable(activity)){
		ProgressDialogHelper.showDialog(activity,R.string.family_deleting);
		activity.startDeleteTask();
	}else{
		activity.showToast(R.string.family_delete_no_network);
	}
	return;
	}
}
