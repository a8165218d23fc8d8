/*
 * Builds a NumberPicker over the string forms of a list and shows it in a dialog straight from the
 * constructor. On OK it writes textOf of the chosen index into the target view, and both buttons
 * dismiss the dialog. Subclasses change only the written text, by overriding textOf.
 */
package com.garberia.babyscale.mywheel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garberia.util.dialog.DialogBuilder;

import java.util.List;

/**
 * 滚轮选择框：从 index 处开始显示列表，确定后把选中项写入目标文本框（单位显示在标题中）
 */
public class WheelPicker implements DialogInterface.OnClickListener {
	private final TextView target;
	protected final List items;
	private final NumberPicker wheel;
	private final Dialog dialog;

	public WheelPicker(Context context, TextView target, List items, int index) {
		this(context, target, items, index, null);
	}

	/**
	 * 编辑时是否有改动由页面自己的输入监听判断，这里不再比较原值
	 */
	public WheelPicker(Context context, TextView target, List items, int index, TextView unitView, Button save,
			int original) {
		// Only unitView is passed on; save and original are not used.
		this(context, target, items, index, unitView);
	}

	public WheelPicker(Context context, TextView target, List items, int index, TextView unitView) {
		this.target = target;
		this.items = items;
		String[] labels = new String[items.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = String.valueOf(items.get(i));
		}
		wheel = new NumberPicker(context);
		wheel.setMinValue(0);
		wheel.setMaxValue(labels.length - 1);
		wheel.setDisplayedValues(labels);
		// Wrapping is off, so scrolling stops at the first and last items.
		wheel.setWrapSelectorWheel(false);
		// Clamps the start index into range: with 5 items, index 9 starts at 4 and -1 starts at 0.
		wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
		DialogBuilder builder = new DialogBuilder(context).setView(wheel).setCancelable(true)
				.setPositiveButton(context.getString(android.R.string.ok), this)
				.setNegativeButton(context.getString(android.R.string.cancel), this);
		if (unitView != null) {
			builder.setTitle(unitView.getText().toString());
		}
		dialog = builder.create();
		// The dialog opens as soon as the picker is constructed, so callers make no show call.
		dialog.show();
	}

	/** 选中第 index 项时写入的文字 */
	protected String textOf(int index) {
		return String.valueOf(items.get(index));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// getValue is the item index, because min is 0 and the labels map one to one onto
			// items.
			target.setText(textOf(wheel.getValue()));
		}
		dialog.dismiss();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
