/*
 * Dialog button handler whose only effect is cancelling the clicked dialog, which also fires that
 * dialog's cancel listener.
 */
package com.garberia.util.net;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
