/*
 * Closes RecordActivity on click by calling finish on the activity passed to the constructor.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class RecordCloseListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordCloseListener(final RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

}
