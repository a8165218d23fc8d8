/*
 * Dialog button handler that opens LoginActivity from RegisterVerifyActivity with a right-to-left
 * slide. It does not finish the verify activity.
 */
package com.garberia.babyscale.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.garberia.babyscale.R;

final class GoLoginDialogListener implements DialogInterface.OnClickListener
{
	final RegisterVerifyActivity activity;

	GoLoginDialogListener(RegisterVerifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(this.activity,LoginActivity.class);
		activity.startActivity(intent);
		Log.v("UserVerifyActivity::showCustomDialog", "UserVerifyActivity--->UserLoginActivity");
		dialog.dismiss();
		// overridePendingTransition applies to the activity change just started, so it has to stay
		// after startActivity.
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
