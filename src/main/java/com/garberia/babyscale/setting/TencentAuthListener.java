/*
 * Handles the outcome of Tencent Weibo single sign-on for ResultActivity. Every callback shows a
 * toast and unregisters AuthHelper from the activity. A pass stores the token data under fixed
 * keys through Util.saveSharePersistent, while a missing or mismatched Weibo app falls back to the
 * Authorize activity.
 */
package com.garberia.babyscale.setting;

import android.content.Context;
import android.content.Intent;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

final class TencentAuthListener implements OnAuthListener {
	final ResultActivity activity;
	/**
	 * Context used for storing the token fields, kept apart from the activity used for toasts and
	 * navigation.
	 */
	private final Context context;

	TencentAuthListener(final ResultActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onAuthFail(final int result, final String err) {
		activity.showToast("result : " + result);
		AuthHelper.unregister(activity);
	}

	@Override
	public final void onAuthPassed(final String name, final WeiboToken token) {

		activity.showToast("passed");

		Util.saveSharePersistent(context, "ACCESS_TOKEN",
				token.accessToken);
		Util.saveSharePersistent(context, "EXPIRES_IN",
				String.valueOf(token.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", token.openID);
		// No refresh token is taken from the SSO token, so an empty string is stored under this
		// key.
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", Util
				.getConfig().getProperty("APP_KEY"));
		// Seconds since the epoch, by integer division: 12345 ms becomes 12.
		Util
				.saveSharePersistent(
						context,
						"AUTHORIZETIME",
						String.valueOf(System.currentTimeMillis() / 1000L));
		AuthHelper.unregister(activity);

	}

	@Override
	public final void onWeiBoNotInstalled() {
		activity.showToast("onWeiNotInstalled");
		AuthHelper.unregister(activity);

		// With the SSO path unavailable, authorization continues in the SDK's Authorize screen.
		final Intent i = new Intent(activity, Authorize.class);
		activity.startActivity(i);
	}

	@Override
	public final void onWeiboVersionMisMatch() {

		activity.showToast("onWeiboVersionMisMatch");
		AuthHelper.unregister(activity);

		final Intent i = new Intent(activity, Authorize.class);
		activity.startActivity(i);

	}
}
