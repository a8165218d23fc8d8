/*
 * Closes the baby profile screen without saving when the title bar's back button is tapped.
 */
package com.garberia.babyscale.user.family;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final BabyInfoActivity activity;

	BackClickListener(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
