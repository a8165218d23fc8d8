/*
 * True until finish() has been called on the activity; after that callers skip the click.
 */
package com.garberia.util;

import android.app.Activity;

/**
 * 页面正在关闭时不再处理点击
 */
public final class ActivityChecker {

	public static boolean canProceed(Activity activity) {
		return !activity.isFinishing();
	}
}
