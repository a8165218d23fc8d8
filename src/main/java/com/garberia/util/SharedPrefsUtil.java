/*
 * Reads and writes individual settings in the private shared-preferences file "babyscale", opening
 * it afresh in each call. Setters write with commit(), which saves synchronously and returns
 * whether the write succeeded. Getters supply a fallback for keys never written: -1 for the ids,
 * null for the client key, "0" for user name and time, and an empty string for activation time.
 * Local time falls back to a fixed timestamp, and the units fall back to kilogram and centimetre
 * in Chinese.
 */
package com.garberia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class SharedPrefsUtil {

    public static int getMotherId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        Log.v("SharedPreferencesUtil", "sp.getInt(, -1)=" + sp.getInt("motherId", -1));
        // The value is read twice, once for the log line and once for the result.
        return sp.getInt("motherId", -1);
    }

    public static boolean setServiceActivationTime(Context context, String time) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);

        // Key spellings must match exactly between setters and getters, such as
        // "ServiceActivationtime" with a lowercase t.
        return sp.edit().putString("ServiceActivationtime", time).commit();
    }

    public static boolean setServiceActivated(Context context, boolean activate) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);

        return sp.edit().putBoolean("ServiceActivation", activate).commit();
    }

    public static int getMemberId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        return sp.getInt("memberId", -1);
    }

    public static boolean setServiceActivationPhone(Context context, String phone) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);

        return sp.edit().putString("ServiceActivationphone", phone).commit();
    }

    public static String getClientKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        return sp.getString("clientKey", null);
    }

    public static boolean setLocalTime(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE).edit();
        Log.e("SharedPreferencesUtil::setLocalTime", "local_time:" + value);
        return editor.putString("local_time", value).commit();
    }

    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        // Defaults to "0" rather than null, so callers can compare the result without a null
        // check.
        return sp.getString("userName", "0");
    }

    public static boolean setTime(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE).edit();
        Log.e("SharedPreferencesUtil::setTime", "time:" + value);
        return editor.putString("time", value).commit();
    }

    public static String getServiceActivationTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        return sp.getString("ServiceActivationtime", "");
    }

    public static String getLocalTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        // The fallback follows the yyyy-MM-dd HH:mm:ss layout that DateUtil parses.
        return sp.getString("local_time", "1980-01-01 00:00:00");
    }

    public static String getTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        return sp.getString("time", "0");
    }

    public static String getWeightUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        // UnitUtil compares this value with Config.WEIGHT_UNIT_METRIC, so the default selects
        // metric only if that constant equals the default string.
        return sp.getString("weightunit", "公斤");
    }

    public static String getHeightUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences("babyscale", Context.MODE_PRIVATE);
        // UnitUtil likewise compares this value with Config.HEIGHT_UNIT_METRIC.
        return sp.getString("heightUnit", "厘米");
    }

}
