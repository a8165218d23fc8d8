/*
 * Runnable that starts the MotherWeightMaskView activity using the mother weight screen's stored
 * context; whoever runs it decides when.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;

import com.garberia.babyscale.user.myview.MotherWeightMaskView;

final class MotherWeightMaskTask implements Runnable {
	final MotherWeightActivity activity;
	MotherWeightMaskTask(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void run() {
		activity.startActivity(new Intent(activity.context, MotherWeightMaskView.class));
		return;
	}
}
