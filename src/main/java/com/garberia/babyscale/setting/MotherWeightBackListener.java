/*
 * Back handler for the mother weight screen that hides the input panel if it is visible, then
 * finishes the activity.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class MotherWeightBackListener implements View.OnClickListener {
	final MotherWeightActivity activity;
	MotherWeightBackListener(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		if (activity.panelLayout.getVisibility() == View.VISIBLE) {
			activity.panelLayout.setVisibility(View.INVISIBLE);
		}
		activity.finish();
		return;
	}
}
