/*
 * Click handler that closes SelectMotherInfoActivity by finishing it, with no save and no result
 * set.
 */
package com.garberia.babyscale.user.family;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final SelectMotherInfoActivity activity;

	CloseClickListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
