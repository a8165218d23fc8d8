/*
 * Flips the record screen on each click by rotating it, then refreshes the header to match the new
 * flipState.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class RecordRotateListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordRotateListener(final RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Toggles flipState between 2 and -1, turning by -90 or 90 degrees.
		if (activity.flipState == 2) {
			// applyRotation receives the state from before the toggle; flipState changes only
			// after it returns, and refreshHeader runs after that.
			RecordActivity.applyRotation(activity, 2, -90f);
			activity.flipState = -1;
		} else {
			RecordActivity.applyRotation(activity, -1, 90f);
			activity.flipState = 2;
		}
		activity.refreshHeader();
	}

}
