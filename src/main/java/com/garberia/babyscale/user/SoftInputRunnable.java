/*
 * Shows or hides the soft keyboard for the view given at construction, so the change can be posted
 * to run later. When showKeyboard is true it calls toggleSoftInput, which hides the keyboard if it
 * is already up. When false it hides the keyboard from the view's window.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputRunnable implements Runnable
{
	final RegisterActivity activity;
	private final View view;
	private final boolean showKeyboard;

	SoftInputRunnable(RegisterActivity activity, View view, boolean showKeyboard)
	{
		this.activity = activity;
		this.view = view;
		this.showKeyboard = showKeyboard;
	}

	@Override
	public final void run()
	{
		// The InputMethodManager comes from the view's context; run never reads the stored
		// activity.
		InputMethodManager localInputMethodManager = (InputMethodManager) view
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (showKeyboard)
			localInputMethodManager.toggleSoftInput(
			        0, 
			        InputMethodManager.HIDE_NOT_ALWAYS);
		else
			localInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
