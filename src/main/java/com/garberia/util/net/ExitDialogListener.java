/*
 * Dialog button handler that cancels the clicked dialog and then finishes the held activity;
 * NetworkUtil.checkNetwork attaches it to its cancel button.
 */
package com.garberia.util.net;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    ExitDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.finish();
    }
}
