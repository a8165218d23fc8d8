/*
 * Dismisses the helper's shared progress dialog without checks; it must be non-null at run time.
 */
package com.garberia.util.ui;

final class DismissRunnable implements Runnable {
    DismissRunnable() {

    }

    @Override
    public final void run() {
        ProgressDialogHelper.dialog.dismiss();
    }
}
