/*
 * Click handler for the baby height screen's back control; it finishes the activity and does
 * nothing else.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class BabyHeightBackListener implements View.OnClickListener {
	final BabyHeightActivity activity;
	BabyHeightBackListener(BabyHeightActivity p1) {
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
