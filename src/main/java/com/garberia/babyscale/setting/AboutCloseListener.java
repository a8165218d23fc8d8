/*
 * Closes AboutActivity when the clicked view is tapped, by calling finish on the activity it was
 * built with.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener {

	final AboutActivity activity;

	AboutCloseListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
