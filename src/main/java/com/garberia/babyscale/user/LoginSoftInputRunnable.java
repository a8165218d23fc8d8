/*
 * When run, shows or hides the on-screen keyboard for a given view; the show flag fixed at
 * construction decides which.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class LoginSoftInputRunnable implements Runnable {
    final LoginActivity activity;
    private final View view;
    private final boolean show;

    LoginSoftInputRunnable(LoginActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    public final void run() {
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Showing goes through toggleSoftInput, which flips the current keyboard state. Hiding
        // uses the view's window token.
        if (this.show)
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        else
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
    }
}
