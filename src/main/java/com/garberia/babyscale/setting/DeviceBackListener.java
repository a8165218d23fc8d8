/*
 * Click handler for the device screen's back control; it only finishes the activity.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class DeviceBackListener implements View.OnClickListener {
	final DeviceActivity activity;
	DeviceBackListener(DeviceActivity p1) {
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
