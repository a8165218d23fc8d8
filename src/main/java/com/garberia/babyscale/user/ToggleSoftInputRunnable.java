package com.garberia.babyscale.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Same keyboard show-or-hide step for RegisterTWActivity. A true showKeyboard toggles the
 * keyboard, so it closes if already open. A false one hides it using the window token of the view
 * captured at construction.
 */
final class ToggleSoftInputRunnable implements Runnable
{
	final RegisterTWActivity activity;
	private final View view;
	private final boolean showKeyboard;
	
	ToggleSoftInputRunnable(RegisterTWActivity activity, View view, boolean showKeyboard)
	{
		this.activity = activity;
		this.view = view;
		this.showKeyboard = showKeyboard;
	}
	
	@Override
	public final void run()
	{
		// Only the stored view is used here, both for its context and its window token; the
		// activity field is not read by run.
		InputMethodManager localInputMethodManager = (InputMethodManager) this.view
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (this.showKeyboard)
			localInputMethodManager.toggleSoftInput(
			        0, 
			        InputMethodManager.HIDE_NOT_ALWAYS);
		else
			localInputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
	}
}
