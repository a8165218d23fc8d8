/*
 * Click handler for the manual screen's back control; it only finishes the activity.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class ManualBackListener implements View.OnClickListener {
	final ManualActivity activity;
	ManualBackListener(ManualActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		return;
	}
}
