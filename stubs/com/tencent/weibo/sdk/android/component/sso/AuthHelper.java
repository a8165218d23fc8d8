// Stand-in for the Tencent Weibo SDK: sign-in through the Weibo client. There is no client here, so
// auth grants a new token for this device at once and hands it, with the name given, to the
// registered listener on the main thread, as the client's callback would.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.api.util.Util;

import java.util.UUID;

public class AuthHelper {
    private static OnAuthListener listener;

    public static void register(Context context, long appId, String appSecret, OnAuthListener authListener) {
        Util.getConfig().setProperty("APP_KEY", String.valueOf(appId));
        listener = authListener;
    }

    public static void unregister(Context context) {
        listener = null;
    }

    public static void auth(Context context, final String name) {
        final OnAuthListener authListener = listener;
        if (authListener == null) {
            return;
        }
        final WeiboToken token = new WeiboToken();
        token.accessToken = UUID.randomUUID().toString().replace("-", "");
        token.expiresIn = 7 * 24 * 3600;
        token.openID = UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                authListener.onAuthPassed(name, token);
            }
        });
    }
}
