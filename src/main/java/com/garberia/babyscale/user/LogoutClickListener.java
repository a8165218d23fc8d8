/*
 * Handles the logout button: shows the logout progress dialog, makes the logout layout invisible,
 * then starts the activity's body sync, leaving the dialog open.
 */
package com.garberia.babyscale.user;

import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class LogoutClickListener implements View.OnClickListener {
    final LogoutActivity activity;

    LogoutClickListener(LogoutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        ProgressDialogHelper.showDialog(this.activity.context, R.string.user_logout);
        this.activity.logoutLayout.setVisibility(View.INVISIBLE);
        this.activity.syncBody();
        // 开启同步
    }
}
