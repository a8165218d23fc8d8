/*
 * Click handler that finishes RegisterActivity, closing the registration screen from whichever
 * view it is set on.
 */
package com.garberia.babyscale.user;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	final RegisterActivity activity;

	FinishClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
