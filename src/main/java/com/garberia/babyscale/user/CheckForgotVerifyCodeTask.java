/*
 * Asks the server's forgotten-password check whether verifyCode matches the SMS code for
 * phoneNumber, then reports to RegisterVerifyActivity through sendMsg. It sends 0 when ret is 0,
 * the server err_code for any other ret, and 2000 when callService returns null or the reply
 * cannot be parsed. RegisterVerifyHandler turns these codes into a screen change or a toast.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckForgotVerifyCodeTask implements Runnable
{
	final RegisterVerifyActivity activity;
	private final String phoneNumber;
	private final int verifyCode;

	CheckForgotVerifyCodeTask(RegisterVerifyActivity activity, String phoneNumber, int verifyCode) 
	{
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.verifyCode = verifyCode;
	}

	@Override
	public final void run()
	{
		try {
			HashMap map = new HashMap();
			// 将手机号码加入传值参数中
			map.put("phoneNumber", this.phoneNumber);
			Log.d("checkSMSVerifyCodeForForgotPWD::phoneNumber", this.phoneNumber);
			// 将验证码加入传值参数中
			map.put("verifyCode", this.verifyCode);
			Log.d("checkSMSVerifyCodeForForgotPWD::code", String.valueOf(this.verifyCode));
			String resultStr = WebServiceClient.callService("CheckSMSVerifyCodeForForgotPWD", map);
			Log.v("forget verify code verify", "找回密码，校验短信验证码所调用的方法接口 result " + resultStr);

			if (resultStr != null) {
				// 对接收到的数据进行解析
				try {
					JSONObject responseData = new JSONObject(resultStr);
					// 获取返回结果
					System.out.println("resultStr =" + resultStr);
					// getInt needs both keys to hold numbers before ret is tested, so {"ret":0}
					// without err_code is reported as 2000 rather than success, while
					// {"ret":1,"err_code":10021} sends 10021.
					int ret = responseData.getInt("ret");
					// 获取err_code
					int errCode = responseData.getInt("err_code");

					// 分析验证码校验是否成功
					if (ret == 0) {
						// 成功时执行下一页
						this.activity.sendMsg(0);

					} else {
						// 失败时将err_code返回
						this.activity.sendMsg(errCode);

					}

				} catch (JSONException e) {
					// A reply that cannot be parsed is reported like no reply. Any exception from
					// the call is only logged.
					e.printStackTrace();
					this.activity.sendMsg(2000);
				}

			} else {
				// 网络连接失败提示
				this.activity.sendMsg(2000);
			}

		} catch (Exception e) {
			Log.e("checkSMSVerifyCodeForForgotPWD", "e.getMessagexx():"+e.getMessage());
			e.printStackTrace();

		}
	}
}
