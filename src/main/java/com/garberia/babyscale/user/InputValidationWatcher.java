/*
 * After each text change, re-runs the activity's input check on the password field, paired with
 * either the email field or the phone field.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.util.ToastUtil;

final class InputValidationWatcher implements TextWatcher {
    final LoginActivity activity;

    InputValidationWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void afterTextChanged(Editable editable) {
        // True picks the email field and false picks the phone field. The choice is made again on
        // every edit, not once at construction.
        if (ToastUtil.isTraditionalChinese())
            this.activity.validateInput(this.activity.emailEditText, this.activity.passwordEditText);
        else
            this.activity.validateInput(this.activity.phoneEditText, this.activity.passwordEditText);
    }
}
