/*
 * Swaps the hint color of one EditText between the focused and normal color resources as it gains
 * or loses focus.
 */
package com.garberia.babyscale.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.babyscale.R;

final class HintColorFocusListener implements View.OnFocusChangeListener
{
	final RegisterActivity activity;
	private final EditText editText;

	HintColorFocusListener(RegisterActivity activity, EditText editText)
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus) {
			// The view v passed in is ignored; only the EditText stored at construction is
			// recolored.
			editText.setHintTextColor(activity.getResources().getColor(R.color.color_hint_focuse));
		} else {
			editText.setHintTextColor(activity.getResources().getColor(R.color.color_hint));
		}

	}
}
