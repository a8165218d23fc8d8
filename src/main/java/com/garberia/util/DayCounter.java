package com.garberia.util;

/**
 * 天数计算（基于 DateUtil）
 */
public final class DayCounter {

	public static String today() {
		return DateUtil.currentDateTime();
	}

	/** 从 date 到今天的天数，例如出生日期到今天即年龄（天） */
	public static int toDays(String date) {
		return toDays(date, today());
	}

	/** 从 from 到 to 的天数 */
	public static int toDays(String from, String to) {
		return DateUtil.daysBetween(to, from);
	}
}
