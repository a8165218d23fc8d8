/*
 * Keeps one shared OverviewDialog in a static field that callers must assign before
 * showStatusThenDismiss. That method updates the status, then dismisses the dialog 1000 ms later
 * through a Handler bound to the calling thread's Looper, so it must be called from a thread that
 * has one.
 */
package com.garberia.util.overview;

import android.os.Handler;

public final class OverviewDialogManager {

    public OverviewDialogManager(){
    }

    public static OverviewDialog dialog;
    
	public static void showStatusThenDismiss(int resId, boolean showSubTitle, boolean showProgress, boolean showExtra) {
	    dialog.setStatus(resId, showSubTitle, showProgress, showExtra);
	    (new Handler()).postDelayed(new DismissOverviewRunnable(), 1000L);
	}
}
