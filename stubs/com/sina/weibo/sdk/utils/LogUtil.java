// Stand-in for the Sina Weibo SDK: its log helper, writing to the Android log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
