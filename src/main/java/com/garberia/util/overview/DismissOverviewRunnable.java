/*
 * Dismisses whichever dialog OverviewDialogManager.dialog holds when this runs, not when it was
 * posted.
 */
package com.garberia.util.overview;

final class DismissOverviewRunnable implements Runnable {
    DismissOverviewRunnable() {

    }

    @Override
    public final void run() {
        OverviewDialogManager.dialog.dismiss();
    }
}
