package com.garberia.babyscale.setting;

import android.view.View;

final class ShareDialogFirstListener implements View.OnClickListener {
	final ShareDialogListener dialogListener;

	ShareDialogFirstListener(final ShareDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onClick(final View v) {
		// Cleared before shareToWeibo runs, so that call sees false.
		dialogListener.activity.weiboShareEnabled = false;
		dialogListener.activity.shareToWeibo();
	}
}
