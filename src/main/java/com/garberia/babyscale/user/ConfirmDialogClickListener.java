/*
 * Confirm-button handler that asks RegisterActivity to request a verification code for the phone
 * number and IP captured when the listener was built, then dismisses the dialog.
 */
package com.garberia.babyscale.user;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener
{
	final RegisterActivity activity;
	private final String phoneNumber;
	private final String ip;
	
	ConfirmDialogClickListener(RegisterActivity activity, String phoneNumber, String ip)
	{
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.ip = ip;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
				// 弹出dialog后执行获取验证码的动作
		activity.getVerifyCode(phoneNumber, ip);

				dialog.dismiss();
	}
	

}
