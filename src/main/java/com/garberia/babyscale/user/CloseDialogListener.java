/*
 * Dialog button handler for RegisterVerifyActivity that only dismisses the dialog; onClick never
 * reads the held activity.
 */
package com.garberia.babyscale.user;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener
{
	final RegisterVerifyActivity activity;

	CloseDialogListener(RegisterVerifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
