/*
 * Runs the final logout step: dismisses the progress dialog, sends message 111 to MainActivity's
 * static mainHandler, then opens InitActivity with true as the second argument.
 */
package com.garberia.babyscale.user;

import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.HandlerUtil;
import com.garberia.util.ui.ProgressDialogHelper;

final class LogoutRunnable implements Runnable {
    final LogoutActivity activity;

    LogoutRunnable(LogoutActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ProgressDialogHelper.dismissDialog();
        HandlerUtil.sendMessage(111, MainActivity.mainHandler, null);
        this.activity.openActivity(InitActivity.class, true);
    }
}
