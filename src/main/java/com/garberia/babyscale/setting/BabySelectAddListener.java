/*
 * Click handler that opens the baby info screen from baby selection, passing extra flag 1 through
 * the activity's openActivityWithExtra helper.
 */
package com.garberia.babyscale.setting;

import android.view.View;

import com.garberia.babyscale.user.family.BabyInfoActivity;

final class BabySelectAddListener implements View.OnClickListener {
	final BabySelectActivity activity;
	BabySelectAddListener(BabySelectActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		activity.openActivityWithExtra(BabyInfoActivity.class, "flag", 1, false);
		return;
	}
}
