/*
 * Checks the entered SMS code. After the network prompt and the activity's input check pass, it
 * parses the trimmed text as an int and stores it in verifyCode. It then starts the
 * forgotten-password check when flag is 1 or the register check otherwise.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.net.NetworkUtil;

final class VerifyButtonClickListener implements View.OnClickListener
{
	final RegisterVerifyActivity activity;
	
	VerifyButtonClickListener(RegisterVerifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (!NetworkUtil.checkNetworkAndPrompt((Context) this.activity.activity))
			return;
	
		// 判断editText控件的内容如果为空，将注册按钮禁用
		if(!this.activity.checkVerifyInput(this.activity.verifyEdit))
		{
			return;
		}
				
		if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
			String verifyNum_str = this.activity.verifyEdit.getText().toString()
					.trim();// 取得输入框的内容，输入的验证码
			// parseInt drops leading zeros, so "012345" is stored and sent as 12345. The value is
			// kept on the activity so GoSetPasswordRunnable can forward it later.
			this.activity.verifyCode = Integer.parseInt(verifyNum_str);

			Log.v("UserVerifyActivity::initView", String.valueOf(this.activity.verifyCode));

			if (this.activity.flag == 1) {
				this.activity.checkSMSVerifyCodeForForgotPWD(this.activity.phone, this.activity.verifyCode);
				Log.v("UserVerifyActivity::initView", "checkSMSVerifyCodeForForgotPWD is started!");
			} else {
				// 执行入口验证码校验的接口
				this.activity.checkVerifyCode(this.activity.phone, this.activity.verifyCode);
				Log.v("UserVerifyActivity::initView", "checkVerityCode is started!");
			}

		} else {
			this.activity.showToast(R.string.internet_error_please_try_again_later);
		}

	}
	
}
