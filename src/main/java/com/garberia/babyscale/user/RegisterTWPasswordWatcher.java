/*
 * Re-checks the email and password fields together through RegisterTWActivity.checkInput after
 * each password edit, matching RegisterTWEmailWatcher so both fields trigger the same validation.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterTWPasswordWatcher implements TextWatcher
{
	final RegisterTWActivity activity;

	RegisterTWPasswordWatcher(RegisterTWActivity activity)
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
