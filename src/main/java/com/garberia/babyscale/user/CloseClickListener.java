/*
 * Closes the verify screen: a click on any view this listener is set on finishes
 * RegisterVerifyActivity.
 */
package com.garberia.babyscale.user;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
	final RegisterVerifyActivity activity;
	
	CloseClickListener(RegisterVerifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}
	

}
