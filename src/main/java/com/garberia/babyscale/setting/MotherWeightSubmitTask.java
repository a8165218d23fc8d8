package com.garberia.babyscale.setting;

/**
 * Runs once the scale's reading has stayed stable: checks the weight, then moves on as the
 * confirm button would.
 */
final class MotherWeightSubmitTask implements Runnable {
	final MotherWeightActivity activity;

	MotherWeightSubmitTask(MotherWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.checkWeight();
		activity.submitWeight();
	}
}
