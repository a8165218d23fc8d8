package com.garberia.babyscale.setting;

import android.view.View;

/**
 * Routes through the owning share listener to reach its activity and send the result by mail.
 */
final class ShareMailClickListener implements View.OnClickListener {
	final ShareDialogListener owner;
	ShareMailClickListener(ShareDialogListener p1) {
		super();
		owner = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		owner.activity.shareByMail();
		return;
	}
}
