/*
 * Pure float conversions built on the ratios in Config.
 */
package com.garberia.util;

/**
 * 单位换算：公斤与磅、厘米与英寸，以及 BMI
 */
public final class UnitConverter {

	/** 保留一位小数 */
	public static float round(float value) {
		// Rounds half up on the tenths: 9.979 becomes 99.79, rounds to 100 and returns 10.0.
		return Math.round(value * 10) / 10F;
	}

	public static float kgToLb(float kg) {
		return kg * Config.kgToLbRatio;
	}

	/** 换算为公斤，保留一位小数 */
	public static float lbToKg(float lb) {
		return round(lb * Config.LB_TO_KG);
	}

	public static float cmToInch(int cm) {
		return cm * Config.cmToInRatio;
	}

	/** 换算为整厘米 */
	public static int inchToCm(float inch) {
		return Math.round(inch / Config.cmToInRatio);
	}

	/**
	 * BMI = 体重(公斤) / 身高(米)的平方，保留一位小数
	 */
	public static Float calculateBmi(float heightCm, float weightKg) {
		// With 170 cm and 65 kg, 1.7 squared is 2.89 and 65/2.89 = 22.49, rounded to 22.5; height
		// must be above zero.
		float heightM = heightCm / 100F;
		return Float.valueOf(round(weightKg / (heightM * heightM)));
	}

	public static float getMax(float[] values) {
		// Starts from 0, so an empty array or all-negative values give 0.
		float max = 0F;
		for (float value : values) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}
}
