/*
 * Re-runs the login activity's input check after every change to the watched text, always with the
 * email field and the password field; the before and during callbacks do nothing.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class AccountTextWatcher implements TextWatcher {
    final LoginActivity activity;

    AccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void afterTextChanged(Editable editable) {
        this.activity.validateInput(this.activity.emailEditText, this.activity.passwordEditText);
    }
}
