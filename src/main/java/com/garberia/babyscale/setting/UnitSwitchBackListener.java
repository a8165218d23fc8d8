/*
 * Click handler for the unit switch screen's back control; it only finishes the activity.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class UnitSwitchBackListener implements View.OnClickListener {
	final UnitSwtichActivity activity;
	UnitSwitchBackListener(UnitSwtichActivity p1) {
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
