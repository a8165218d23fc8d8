/*
 * Starts the activity's countdown timer, then asks for a new SMS code with the stored phone and
 * ipAddress. It uses the forgotten-password request when flag is 1 and the register request for
 * any other flag.
 */
package com.garberia.babyscale.user;

import android.util.Log;
import android.view.View;

final class GetVerifyCodeClickListener implements View.OnClickListener
{
	final RegisterVerifyActivity activity;

	GetVerifyCodeClickListener(RegisterVerifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// The timer starts before the request and regardless of its outcome; a failed request
		// shows up only later, as a message to the handler.
		this.activity.countDownTimer.start();
		if (this.activity.flag == 1) {
			// 执行忘记密码之获取短信验证码的接口
			this.activity.getSMSVerifyCodeForForgotPWD(this.activity.phone, this.activity.ipAddress);
			Log.v("UserVerifyActivity::initView", "getSMSVerifyCodeForForgotPWD is called");
		} else {
			// 执行获取短信验证码的接口
			this.activity.getVerifyCode(this.activity.phone, this.activity.ipAddress);
			Log.v("UserVerifyActivity::initView", "getVerifyCode is called");
		}

	}
	

}
