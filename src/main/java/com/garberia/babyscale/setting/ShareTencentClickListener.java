/*
 * Starts the Tencent share on click by calling shareToTencent on the ResultActivity held by the
 * share dialog listener.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class ShareTencentClickListener implements View.OnClickListener {

	final ShareDialogListener dialogListener;

	ShareTencentClickListener(final ShareDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onClick(final View v) {
		dialogListener.activity.shareToTencent();
	}
}
