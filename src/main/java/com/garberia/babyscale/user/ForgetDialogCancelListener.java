/*
 * Dismisses the activity's stored forgetDialog rather than the dialog passed in, so it always
 * closes that stored dialog, whichever button was clicked.
 */
package com.garberia.babyscale.user;

import android.content.DialogInterface;

final class ForgetDialogCancelListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    ForgetDialogCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.forgetDialog.dismiss();
    }
}
