package com.garberia.babyscale.setting;

import android.view.View;

/**
 * Any click on its view confirms the typed weight.
 */
final class MotherWeightClickListener implements View.OnClickListener {

	final MotherWeightActivity activity;

	MotherWeightClickListener(final MotherWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.confirmWeight();
	}

}
