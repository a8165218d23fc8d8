/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored activity is
 * never used.
 */
package com.garberia.babyscale.user;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    CancelDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
