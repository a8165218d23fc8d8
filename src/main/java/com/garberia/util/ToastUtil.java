/*
 * Shows string-resource messages through one shared Toast, created on first use and then reused. A
 * new message therefore replaces the text on screen instead of stacking toasts.
 */
package com.garberia.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

public final class ToastUtil {
    public static int displayCount = 0;

    protected static Toast toast = null;
    private static long lastShownTime = 0; // 上次显示的时间
    private static long currentTime = 0;

    private static String lastMessage;

    /**
     * 显示字符串资源对应的提示，复用同一个Toast
     */
    public static void showToast(final Context context, int resId) {

        String message = context.getResources().getString(resId);

        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            lastShownTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // A repeated message is shown again only if the clock has moved on since
            // lastShownTime. A different message first updates the text and lastMessage.
            if (message.equals(lastMessage)) {
                if (currentTime - lastShownTime > 0) { // message一样时，只有时间间隔大于0才再次显示
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShownTime = currentTime;

    }

    /**
     * 判断是否是繁体环境
     */
    public static final boolean isTraditionalChinese() {
        Locale locale = Locale.getDefault();
        // Only the country code TW counts as traditional Chinese.
        return locale.getCountry().equals("TW");
    }
}
