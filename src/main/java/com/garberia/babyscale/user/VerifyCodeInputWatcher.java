/*
 * Re-runs checkVerifyInput on verifyEdit after every edit of the code field, ignoring its return
 * value. VerifyButtonClickListener uses the same check to decide whether to send the code.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class VerifyCodeInputWatcher implements TextWatcher
{
	final RegisterVerifyActivity activity;

	VerifyCodeInputWatcher(RegisterVerifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable editable)
	{
		this.activity.checkVerifyInput(this.activity.verifyEdit);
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
