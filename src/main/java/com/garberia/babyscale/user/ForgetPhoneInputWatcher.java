/*
 * Re-runs ForgetPassWordActivity.checkPhoneInput on phoneEditText after every edit, reading the
 * field itself rather than the Editable passed in. The other two TextWatcher callbacks do nothing.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

final class ForgetPhoneInputWatcher implements TextWatcher {
	final ForgetPassWordActivity activity;

	ForgetPhoneInputWatcher (ForgetPassWordActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable editable) {
		this.activity.checkPhoneInput(this.activity.phoneEditText);
		String phone = this.activity.phoneEditText.getText().toString();// 取得输入框的内容，输入的手机号码

		// The return value of checkPhoneInput is ignored here; only the empty case adds a log
		// line.
		if (phone.equals("")) {
			Log.v("test", "号码为空");
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

}
