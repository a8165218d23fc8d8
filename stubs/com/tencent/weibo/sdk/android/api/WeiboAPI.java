// Stand-in for the Tencent Weibo SDK: posting to Weibo. There is no Weibo service here: the post
// succeeds when there is an access token and text, and the result reaches the callback on the main
// thread.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI {
    private final String accessToken;

    public WeiboAPI(String accessToken) {
        this.accessToken = accessToken;
    }

    public void addWeibo(Context context, String content, final HttpCallback callback) {
        final ModelResult result = new ModelResult(!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(content));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
