/*
 * Copies the weight or height of each BodyDB into a float array of the same length and order; an
 * empty list gives an empty array and a null list throws. weightsOf and heightsOf return the same
 * results as toWeightArray and toHeightArray.
 */
package com.garberia.util;

import com.garberia.util.entity.BodyDB;

import java.util.List;

/**
 * 身体记录转为曲线数据，每条记录一个值，顺序不变
 */
public final class ChartDataUtil {

	public static float[] toWeightArray(List<BodyDB> bodies) {
		float[] values = new float[bodies.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = bodies.get(i).getWeight();
		}
		return values;
	}

	public static float[] toHeightArray(List<BodyDB> bodies) {
		float[] values = new float[bodies.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = bodies.get(i).getHeight();
		}
		return values;
	}

	public static float[] weightsOf(List<BodyDB> bodies) {
		return toWeightArray(bodies);
	}

	public static float[] heightsOf(List<BodyDB> bodies) {
		return toHeightArray(bodies);
	}
}
