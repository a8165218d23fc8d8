/*
 * Click handler for the weight mode screen's back control; it only finishes the activity.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class WeightModeBackListener implements View.OnClickListener {
	final WeightModeActivity activity;
	WeightModeBackListener(WeightModeActivity p1) {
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
