/*
 * Keeps one shared ProgressDialog in a static field: showDialog replaces it with a new one, and
 * the other methods update or dismiss whichever is current.
 */
package com.garberia.util.ui;

import android.content.Context;
import android.os.Handler;

public final class ProgressDialogHelper {

	public static ProgressDialog dialog;

	public static void showDialog(Context context, int resId) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(resId);
		dialog.show();
	}

	public static void dismissDialog() {
		if (dialog != null)
			dialog.dismiss();
	}

	public static void showMessageAndDismiss(int resId) {
		dialog.setMessage(resId);
		// Both delayed variants need dialog set and a Looper on the calling thread; this one
		// dismisses after 1000 ms without checking, the text one after 2000 ms only if still
		// showing.
		new Handler().postDelayed(new DismissRunnable(), 1000);
	}

	public static void showTextAndDismiss(String text) {
		dialog.setMessage(text);
		new Handler().postDelayed(new DismissIfShowingRunnable(), 2000);
	}

	public static void setMessage(int resId) {
		if (dialog != null) {
			dialog.setMessage(resId);
		}
	}
}
