/*
 * Weibo authorization callback for the result screen: a valid token continues the pending share,
 * is saved to shared preferences and announced by toast; failures and SDK errors are shown as
 * toasts, and cancel is ignored.
 */
package com.garberia.babyscale.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;

final class ResultWeiboAuthListener implements WeiboAuthListener {
	final ResultActivity activity;
	ResultWeiboAuthListener(ResultActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onCancel() {
		return;
	}
	@Override
	public final void onComplete(Bundle values) {
		activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
		// The parsed token is stored on the activity before the check, so it is kept even when
		// invalid.
		if (activity.accessToken.isSessionValid()) {
			activity.continueWeiboShare();
			// 保存 token 到 SharedPreferences
			Context context = activity;
			Oauth2AccessToken token = activity.accessToken;
			if (context != null && token != null) {
				// The token's uid, access token and expiry time go to the com_weibo_sdk_android
				// preferences file and are committed synchronously.
				SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
				editor.putString("uid", token.getUid());
				editor.putString("access_token", token.getToken());
				editor.putLong("expires_in", token.getExpiresTime());
				editor.commit();
			}
			activity.showToast("授权成功");
		} else {
			// On an invalid session any returned code is appended to the failure message.
			String code = values.getString("code");
			String message = "授权失败";
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			activity.showToast(message);
		}
		return;
	}
	@Override
	public final void onWeiboException(WeiboException e) {
		activity.showToast(ErrorInfo.parse(e.getMessage()).toString());
		return;
	}
}
