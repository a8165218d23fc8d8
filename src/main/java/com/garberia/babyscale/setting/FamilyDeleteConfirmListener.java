package com.garberia.babyscale.setting;

import android.content.DialogInterface;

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
	// Connectivity is checked first because the server delete must succeed before the local row is
	// removed.
	if(NetworkUtil.isNetworkAvailable(activity)){
		ProgressDialogHelper.showDialog(activity,2131099957);
		activity.startFamilyTask();
	}else{
		activity.showToast(2131099956);
	}
	return;
	}
}
