package com.garberia.babyscale.setting;

import android.content.DialogInterface;

import com.garberia.babyscale.R;
import com.garberia.util.Config;
import com.garberia.util.ui.ProgressDialogHelper;

final class ResultDeleteConfirmListener implements DialogInterface.OnClickListener {
	final ResultActivity activity;
	ResultDeleteConfirmListener(ResultActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(DialogInterface d, int id) {
		// The progress dialog shown next is not dismissed here. The record is deleted and the
		// shared familyChanged flag is set before getLastBody reloads.
		activity.resultDialog.dismiss();
		ProgressDialogHelper.showDialog(activity.context,
				R.string.result_deleting);
		activity.bodyDao.markDeleted(activity.currentBody.getID());
		Config.familyChanged=true;
		activity.getLastBody();
		return;
	}
}
