/*
 * Limits the weight input to one decimal place, or to three characters when there is no point, and
 * mirrors it into activity.weightText. It then starts HintSpanTask for empty text or
 * WeightParseTask otherwise.
 */
package com.garberia.babyscale.setting;

import android.text.Editable;
import android.text.TextWatcher;

final class WeightTextWatcher implements TextWatcher {
	final MotherWeightActivity activity;

	WeightTextWatcher(final MotherWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		activity.weightText = s.toString();
		if (activity.weightText.contains(".")) {
			// 判断"."所处的位置 后面只能是一位
			final int index = activity.weightText.indexOf(".");
			// Exactly one digit follows the point: "12.0" has its point at 2 and length 4, so its
			// trailing zero is dropped, giving "12.".
			if (index == activity.weightText.length() - 2) {
				final char indexChar = activity.weightText.charAt(index + 1);
				if (indexChar == '0') {
					// 使用正则表达式
					// 如果后面是0则修改为空""
					activity.weightText = activity.weightText.replaceAll("\\.0", ".");
					// setText on weightInput notifies its text watchers with the new text.
					activity.weightInput.setText(activity.weightText);
				}
			} else if (activity.weightText.indexOf(".") < activity.weightText.length() - 2) {
				activity.weightText = activity.weightText.substring(0, activity.weightText
						.indexOf(".") + 2);
				activity.weightInput.setText(activity.weightText);
			}
		} else if (activity.weightText.length() > 3) {
			activity.weightText = activity.weightText.substring(0, 3);
			activity.weightInput.setText(activity.weightText);
		}
		if (activity.weightText.equals("")) {
			new HintSpanTask(this).execute();
		} else {
			new WeightParseTask(this, s).execute();
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
	}

}
