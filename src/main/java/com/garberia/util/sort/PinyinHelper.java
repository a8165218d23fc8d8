/*
 * One shared converter, created on first request, turns each character into lower-case pinyin
 * without tone marks and joins the results in order.
 */
package com.garberia.util.sort;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），其他字符原样保留
 */
public final class PinyinHelper {
	private static PinyinHelper instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinHelper() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/**
	 * synchronized, so two threads cannot each create an instance.
	 */
	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}

	public String getPinyin(String text) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (readings != null && readings.length > 0) {
				// For a character with several readings, only the first reading is used.
				pinyin.append(readings[0]);
			} else {
				// Characters with no reading, such as Latin letters or digits, and any that throw
				// are kept as they are, so 王a becomes wanga.
				pinyin.append(c);
			}
		}
		return pinyin.toString();
	}
}
