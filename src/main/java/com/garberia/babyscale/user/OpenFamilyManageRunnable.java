/*
 * Opens FamilyManageActivity through the login activity, reached via the handler, with the extra
 * "flag" set to 2 and true as the last argument.
 */
package com.garberia.babyscale.user;

import com.garberia.babyscale.setting.FamilyManageActivity;

final class OpenFamilyManageRunnable implements Runnable {
    final LoginHandler handler;

    OpenFamilyManageRunnable(LoginHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        this.handler.activity.openActivityWithExtra(FamilyManageActivity.class,
                "flag",
                2, true);
    }
}
