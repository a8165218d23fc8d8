/*
 * Regex checks for user input; each pattern must match the whole string.
 */
package com.garberia.util;

import com.garberia.util.media.StringUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public final class TextUtil {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** 昵称：汉字、字母、数字、下划线 */
	private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5\\w]+$");
	/** 文本：同上，另可有空格、点和连字符 */
	private static final Pattern TEXT = Pattern.compile("^[\\u4e00-\\u9fa5\\w .·-]+$");

	public static boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	/**
	 * Here \w covers only ASCII letters, digits and underscore, so 宝宝_1 passes but a space fails;
	 * null text throws.
	 */
	public static boolean isValidName(String text) {
		return NAME.matcher(text).matches();
	}

	public static boolean isValidText(String text) {
		return TEXT.matcher(text).matches();
	}
}
