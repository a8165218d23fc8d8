/*
 * Date callback for the mother-info screen that writes the picked baby birth date into
 * textChildBirth, adding one to the picker's month so month 0 prints as 01.
 */
package com.garberia.babyscale.user.family;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 把选中的宝宝出生日期按 yyyy-MM-dd 写入页面（DatePickerDialog 的月份从 0 开始）
 */
final class ChildBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SelectMotherInfoActivity activity;

	ChildBirthDateSetListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int date) {
		activity.textChildBirth.setText(String.format("%d-%02d-%02d", year, month + 1, date));
	}
}
