package com.garberia.babyscale.setting;

import android.view.View;

/**
 * The first click confirms the typed weight; once a weight is accepted, a click moves on.
 */
final class MotherWeightClickListener implements View.OnClickListener {

	final MotherWeightActivity activity;

	MotherWeightClickListener(final MotherWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (activity.noError) {
			activity.confirmWeight();
		} else {
			activity.submitWeight();
		}
	}

}
