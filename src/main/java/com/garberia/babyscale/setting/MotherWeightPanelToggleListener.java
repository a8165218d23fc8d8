/*
 * Click handler that delegates entirely to the mother weight activity's togglePanel, passing
 * nothing from the clicked view.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class MotherWeightPanelToggleListener implements View.OnClickListener {
	final MotherWeightActivity activity;
	MotherWeightPanelToggleListener(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		activity.togglePanel();
		return;
	}
}
