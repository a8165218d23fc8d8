/*
 * Writes the date picked in the birth-date dialog into textBirthday on SelectMotherInfoActivity.
 * For flags other than 2 it also logs whether a zero-padded form of the date equals family4's
 * stored birthday.
 */
package com.garberia.babyscale.user.family;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SelectMotherInfoActivity activity;

	BirthDateSetListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void onDateSet(DatePicker view, int year, int month, int date) {
		if(this.activity.flag != 2){
			if (month < 10 && month > 0) {
				// Example: year 2020, month 4, date 7 gives the comparison string "2020-05-7";
				// only the month is padded, and 1 is added because the picker's month starts at 0.
				String test = year + "-0" + (month + 1) + "-" + date;
				if (activity.family4.getBirthday().equals(test)) {
					Log
					.i(
							"Ac::SeMoIn",
							"onClick::ll_semo_info_birth::DatePickerDialog:test 滚轮返回的值是否等于范本的值"
									+ true);
					Log.i("Ac::SeMoIn",
							"onClick::ll_semo_info_birth::DatePickerDialog" + year
							+ "-" + (month + 1) + "-" + date);
			Log.i("Ac::SeMoIn",
					"onClick::ll_semo_info_birth::getBirthday"
							+ activity.family4.getBirthday());
				} else {
					Log
							.i(
									"Ac::SeMoIn",
									"onClick::ll_semo_info_birth::DatePickerDialog:test 滚轮返回的值是否等于范本的值"
											+ false);
					Log.i("Ac::SeMoIn",
							"onClick::ll_semo_info_birth::DatePickerDialog" + year
									+ "-" + (month + 1) + "-" + date);
					Log.i("Ac::SeMoIn",
							"onClick::ll_semo_info_birth::getBirthday"
									+ activity.family4.getBirthday());
				}
			}
		}

		// The displayed text is not padded, so the same pick shows "2020-5-7"; the comparison
		// above only logs and never changes this.
		activity.textBirthday.setText(year + "-" + (month + 1) + "-" + date);
	}
}
