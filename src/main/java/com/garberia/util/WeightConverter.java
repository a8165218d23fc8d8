/*
 * Forwards BMI and rounding to UnitConverter and joins curve arrays.
 */
package com.garberia.util;

/**
 * 记录曲线用的换算
 */
public final class WeightConverter {

	public static float bmi(float heightCm, float weightKg) {
		return UnitConverter.calculateBmi(heightCm, weightKg);
	}

	public static float round(float value) {
		return UnitConverter.round(value);
	}

	/** 把两段曲线首尾相接，作为一块区域的边 */
	public static float[][] mergeCurves(float[][] first, float[][] second) {
		// Copies only the row references: a 3-row first and a 2-row second give 5 rows, with the
		// second's rows starting at index 3 and sharing the same inner arrays.
		float[][] merged = new float[first.length + second.length][];
		System.arraycopy(first, 0, merged, 0, first.length);
		System.arraycopy(second, 0, merged, first.length, second.length);
		return merged;
	}

	/** 上沿和下沿合成一块区域 */
	public static float[][] toPairs(float[][] upper, float[][] lower) {
		return mergeCurves(upper, lower);
	}
}
