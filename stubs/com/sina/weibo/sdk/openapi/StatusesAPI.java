// Stand-in for the Sina Weibo SDK: posting a status. There is no Weibo service here: with a valid
// token the post is answered on the main thread with the created status as JSON (starting
// {"created_at"...); without one the listener gets a WeiboException.
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI {
    private final Oauth2AccessToken accessToken;

    public StatusesAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void update(final String content, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || !accessToken.isSessionValid()) {
                    listener.onWeiboException(new WeiboException(
                            "{\"error\":\"access token is missing or expired\",\"error_code\":401}"));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject()
                            .put("created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date()))
                            .put("id", System.currentTimeMillis())
                            .put("text", content)
                            .put("user", new JSONObject().put("id", accessToken.getUid())).toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
