/*
 * Dismisses the helper's shared progress dialog only if one exists and is still showing at run
 * time.
 */
package com.garberia.util.ui;

final class DismissIfShowingRunnable  implements Runnable {
	DismissIfShowingRunnable(){
		
	}

    @Override
    public final void run() {
        if (ProgressDialogHelper.dialog != null && ProgressDialogHelper.dialog.isShowing())
            ProgressDialogHelper.dialog.dismiss();
    }
}
