/*
 * Receives the Sina Weibo API response for ResultActivity and picks a branch by the leading
 * characters of the raw JSON. A status list is parsed, a single posted status counts as success,
 * and any other non-empty text is shown as it is. On an error it logs the message, dismisses the
 * progress dialog and shows the parsed error.
 */
package com.garberia.babyscale.setting;

import android.text.TextUtils;

import com.garberia.util.ui.ProgressDialogHelper;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.Status;
import com.sina.weibo.sdk.openapi.models.StatusList;
import com.sina.weibo.sdk.utils.LogUtil;

final class WeiboShareListener implements RequestListener {

	final ResultActivity activity;

	WeiboShareListener(final ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(final String response) {
		if (!TextUtils.isEmpty(response)) {
			LogUtil.i(ResultActivity.TAG, response);
			// The prefix test works on the raw text, so JSON that starts with another key or with
			// whitespace goes to the last branch.
			if (response.startsWith("{\"statuses\"")) {
				// 调用 StatusList#parse 解析字符串成微博列表对象
				final StatusList statuses = StatusList.parse(response);
				if (null != statuses) {
					final int totalNumber = statuses.total_number;

				}
			} else if (response.startsWith("{\"created_at\"")) {
				// 调用 Status#parse 解析字符串成微博对象
				ProgressDialogHelper.dismissDialog();
				Status.parse(response);
				activity.showToast("发送成功");
			} else {
				ProgressDialogHelper.dismissDialog();
				activity.showToast(response);
			}
		}
	}

	@Override
	public final void onWeiboException(final WeiboException e) {
		LogUtil.e(ResultActivity.TAG, e.getMessage());
		ProgressDialogHelper.dismissDialog();
		final ErrorInfo info = ErrorInfo.parse(e.getMessage());
		activity.showToast(info.toString());
	}
}
