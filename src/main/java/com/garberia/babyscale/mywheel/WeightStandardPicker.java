/*
 * A wheel picker whose confirmed text comes from BodyWeightUtil instead of the list item. The
 * chosen index selects a standard computed from the given height and weight.
 */
package com.garberia.babyscale.mywheel;

import android.content.Context;
import android.widget.TextView;

import com.garberia.util.BodyWeightUtil;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;

import java.util.List;

/**
 * 目标体重选择框：选项为孕前体重、理想体重、正常体重上限和下限，写入的是带数值的文字
 */
public class WeightStandardPicker extends WheelPicker {
	private final Context context;
	private final float height;
	private final float weight;

	public WeightStandardPicker(Context context, TextView target, List items, int index, float heightCm,
			float weightKg) {
		super(context, target, items, index);
		this.context = context;
		this.height = heightCm;
		this.weight = weightKg;
	}

	@Override
	protected String textOf(int index) {
		// The unit is read when OK is pressed, not when the picker is built. The wheel itself
		// still shows the plain item labels.
		if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
			return BodyWeightUtil.getWeightStandardTextLb(height, weight, index);
		}
		return BodyWeightUtil.getWeightStandardText(height, weight, index);
	}
}
