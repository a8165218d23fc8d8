/*
 * Forwards to DisplayUtil.dipToPx, so 10 dp at density 2.0 becomes 20 px.
 */
package com.garberia.util;

import android.content.Context;

import com.garberia.util.media.DisplayUtil;

/**
 * dp 换算为像素
 */
public final class DensityUtil {

	public static int dip2px(Context context, int dp) {
		return DisplayUtil.dipToPx(context, dp);
	}
}
