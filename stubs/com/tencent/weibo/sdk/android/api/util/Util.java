// Stand-in for the Tencent Weibo SDK: its helpers for the stored token values and the app's
// configuration (APP_KEY is the app key given to AuthHelper.register).
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

import java.util.Properties;

public class Util {
    private static final String PREFERENCES = "tencent_weibo_token";
    private static final Properties CONFIG = new Properties();

    public static void saveSharePersistent(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSharePersistent(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static Properties getConfig() {
        return CONFIG;
    }
}
