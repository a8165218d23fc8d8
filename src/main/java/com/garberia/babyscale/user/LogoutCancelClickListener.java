/*
 * Click listener that finishes the LogoutActivity it was given.
 */
package com.garberia.babyscale.user;

import android.view.View;

final class LogoutCancelClickListener implements View.OnClickListener {
    final LogoutActivity activity;

    LogoutCancelClickListener(LogoutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Closes the logout screen without logging out.
        this.activity.finish();
    }
}
