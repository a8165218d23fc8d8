/*
 * Reports the outcome of a request made through the Tencent Weibo SDK. The progress dialog is
 * dismissed first; then a failure toast appears when the result is null or unsuccessful, and a
 * success toast otherwise.
 */
package com.garberia.babyscale.setting;

import com.garberia.util.ui.ProgressDialogHelper;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

final class ShareResultCallback implements HttpCallback {

	final ResultActivity activity;

	ShareResultCallback(final ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(final Object object) {
		final ModelResult modelResult = (ModelResult) object;
		ProgressDialogHelper.dismissDialog();
		if (modelResult == null || !modelResult.isSuccess()) {
			activity.showToast("发送失败，请重试");
		} else {
			activity.showToast("发送成功");
		}
	}
}
