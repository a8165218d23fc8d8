/*
 * Posted by RegisterVerifyHandler when a code check returns 0. It opens SetPassWordActivity with
 * the activity's flag, phone and verifyCode as the extras Flag, Phone and VerifyCode. verifyCode
 * is the int parsed by VerifyButtonClickListener, so the receiving screen gets an int extra.
 * RegisterVerifyActivity stays open under it.
 */
package com.garberia.babyscale.user;

import android.content.Intent;
import android.util.Log;

import com.garberia.babyscale.R;

final class GoSetPasswordRunnable implements Runnable
{
	final RegisterVerifyHandler handler;
	
	GoSetPasswordRunnable(RegisterVerifyHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public final void run()
	{
		// 将flag\Phone\VerifyCode参数传递过去
		Log.v("UserVerifyActivity::initHandler", "UserVerifyActivity —>UserRegisterSetPassWord");
		Intent localIntent = new Intent(this.handler.activity.context, SetPassWordActivity.class);
		localIntent.putExtra("Flag", this.handler.activity.flag);
		localIntent.putExtra("Phone", this.handler.activity.phone);
		localIntent.putExtra("VerifyCode", this.handler.activity.verifyCode);
		this.handler.activity.startActivity(localIntent);
		Log.v("跳转传递参数Phone::VerifyCode", this.handler.activity.phone + "::"
				+ this.handler.activity.verifyCode);
		this.handler.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
