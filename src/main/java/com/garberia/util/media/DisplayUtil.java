/*
 * Converts dp to pixels with the display density and reads the default display's width and height
 * in pixels.
 */
package com.garberia.util.media;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp 换算
 */
public final class DisplayUtil {

	public static int dipToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 is 22.5,
		// which becomes 23.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int dpToPx(Context context, float dp) {
		return dipToPx(context, dp);
	}

	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
}
