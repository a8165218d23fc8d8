/*
 * Re-runs the login activity's input check after every change to the watched text, always with the
 * phone field and the password field; the other two callbacks are empty.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginPhoneWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void afterTextChanged(Editable editable) {
        this.activity.validateInput(this.activity.phoneEditText, this.activity.passwordEditText);
    }
}
