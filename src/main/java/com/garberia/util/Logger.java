/*
 * Static wrappers that pass tag and message straight to android.util.Log.
 */
package com.garberia.util;

import android.util.Log;

/**
 * 日志工具类
 */
public final class Logger {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}
}
