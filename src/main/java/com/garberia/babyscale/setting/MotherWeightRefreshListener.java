package com.garberia.babyscale.setting;

import android.view.View;

final class MotherWeightRefreshListener implements View.OnClickListener {
	final MotherWeightActivity activity;
	MotherWeightRefreshListener(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		// Only toggles the panel. No weight is read or requested here.
		activity.togglePanel();
		return;
	}
}
