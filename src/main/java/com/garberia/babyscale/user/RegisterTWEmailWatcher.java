/*
 * Re-checks the email and password fields together through RegisterTWActivity.checkInput after
 * each email edit. RegisterTWPasswordWatcher makes the same call, so a change to either field
 * re-validates the pair.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterTWEmailWatcher implements TextWatcher
{
	final RegisterTWActivity activity;

	RegisterTWEmailWatcher(RegisterTWActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		this.activity.checkInput(this.activity.emailEdit, this.activity.passwordEdit);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	
	}

}
