/*
 * Handles the Weibo item of the share dialog by clearing the pending flag and calling shareToWeibo
 * on the result screen.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class ShareSinaClickListener implements View.OnClickListener {
	final ShareDialogListener dialogListener;

	ShareSinaClickListener(final ShareDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onClick(final View v) {
		// Cleared before shareToWeibo runs, so that call sees false.
		dialogListener.activity.weiboShareEnabled = false;
		dialogListener.activity.shareToWeibo();
	}
}
