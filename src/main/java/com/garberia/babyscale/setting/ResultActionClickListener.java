package com.garberia.babyscale.setting;

import android.view.View;

final class ResultActionClickListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultActionClickListener(final ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Mode -1 inserts a new record between beforeSave and afterSave; mode 2 offers to delete; other
		// modes do nothing.
		if (activity.mode == -1) {
			activity.beforeSave();
			activity.bodyDao.save(activity.buildBodyDb(activity.bodyDb));
			activity.afterSave();
		} else if (activity.mode == 2) {
			activity.confirmDelete();
		}
	}
}
