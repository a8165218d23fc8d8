// Stand-in for the Sina Weibo SDK: authorisation of the app. There is no Weibo account here, so
// authorize grants a new token for this device at once and hands it to the listener on the main
// thread, as the SDK's callback would.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.UUID;

public class WeiboAuth {
    public WeiboAuth(Context context, String appKey) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", String.valueOf(1000000000L + new Random().nextInt(1000000000)));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(30 * 24 * 3600));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }
}
