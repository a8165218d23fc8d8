/*
 * Dialog button handler for RegisterActivity that only dismisses the dialog, whatever button index
 * arrives in which.
 */
package com.garberia.babyscale.user;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final RegisterActivity activity;
	
	DismissDialogListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	

}
