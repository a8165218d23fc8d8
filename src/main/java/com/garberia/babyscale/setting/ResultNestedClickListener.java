package com.garberia.babyscale.setting;

import android.view.View;

/**
 * Routes through the owning share listener to reach its activity and open the alpha dialog.
 */
final class ResultNestedClickListener implements View.OnClickListener {
	final ShareDialogListener owner;
	ResultNestedClickListener(ShareDialogListener p1) {
		super();
		owner = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		owner.activity.startAlphaDialog();
		return;
	}
}
