/*
 * Re-runs RegisterActivity.checkPhoneInput on phoneEdit after every edit, ignoring its return
 * value. The other two TextWatcher callbacks are left empty.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneInputWatcher implements TextWatcher
{
	final RegisterActivity activity;

	PhoneInputWatcher(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		this.activity.checkPhoneInput(this.activity.phoneEdit);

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
