/*
 * Handles the next button on the register screen by joining regionCode with the typed digits. The
 * confirm dialog opens only after the network prompt check, the activity's phone-input check, a
 * second network check and a phoneRegex match all pass. Each failing step ends the click with a
 * toast or a log line.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.garberia.util.net.NetworkUtil;

final class NextClickListener implements View.OnClickListener
{
	final RegisterActivity activity;

	NextClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// verifyText is stored on the activity before any check runs, so it holds the last typed
		// number even when the click fails.
		this.activity.verifyText = this.activity.phoneEdit.getText().toString();//取得输入的手机号码
		// If regionCode were "86" and verifyText "123", phonenumber would be "86123", and that
		// joined string is what phoneRegex is tested against.
		final String phonenumber = this.activity.regionCode + this.activity.verifyText;
		Log.v("RegisterActivity::phonenumber", this.activity.verifyText + "::" + phonenumber);
		if (NetworkUtil.checkNetworkAndPrompt((Context) this.activity.context)) {

			// 判断phoneEdit控件的内容如果为空，将注册按钮禁用
			if (this.activity.checkPhoneInput(this.activity.phoneEdit)) {

				if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
					// 验证手机号码是否合法
					if (RegisterActivity.matches(phonenumber, this.activity.phoneRegex)) {
						Log.v("RegisterActivity", "Phone number is not problem");
						
						// The dialog gets regionCode and the digits separately, plus
						// activity.ipAddress, not the joined string.
						this.activity.showConfirmDialog(this.activity.regionCode, this.activity.verifyText, this.activity.ipAddress);
					} else {

						this.activity.showToast(2131099671);
						Log.v("RegisterActivity::",
								"It is failed when verify phone number");
					}
				}
				// 网络不通提示
				else {
					this.activity.showToast(2131099672);

				}
				
			} else {

				Log.v("RegisterActivity::NextButton", "phone number is not null");

			}
		}
		else
			this.activity.showToast(2131099972);
	}
}
