/*
 * Asks the server's register check whether verifyCode is the SMS code sent to phoneNumber, then
 * reports to RegisterVerifyActivity with sendMsg. It sends 0 when ret is 0, the server err_code
 * otherwise, and 2000 when the reply is null. A 0 makes RegisterVerifyHandler open the
 * set-password screen.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckRegisterVerifyCodeTask implements Runnable
{
	final RegisterVerifyActivity activity;
	private final String phoneNumber;
	private final int verifyCode;
	
	CheckRegisterVerifyCodeTask(RegisterVerifyActivity activity, String phoneNumber, int verifyCode)			
	{
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.verifyCode = verifyCode;
	}
	
	@Override
	public final void run()
	{
		try{
			// The raw map holds mixed values: phoneNumber as a String and verifyCode as an
			// autoboxed Integer.
			HashMap map = new HashMap();
			// 将手机号码加入传值参数中
			map.put("phoneNumber", this.phoneNumber);
			Log.d("checkVerityCode::phoneNumber", this.phoneNumber);
			// 将验证码加入传值参数中
			map.put("verifyCode", this.verifyCode);
			Log.e("checkVerityCode::verifyCode", String.valueOf(this.verifyCode));

			// 执行入口验证码校验的接口
			String resultStr = WebServiceClient.callService("CheckSMSVerifyCodeForRegister", map);
			Log.e("register", "注册时，校验验证码 result" + resultStr);

			if (resultStr != null) {
				// 对接收到的数据进行解析
				try {
					JSONObject responseData = new JSONObject(resultStr);
					// 获取返回结果
					System.out.println("resultStr =" + resultStr);

					// Both keys are read before ret is tested, so {"ret":1,"err_code":10020} sends
					// 10020, shown as the wrong-code toast. A success reply lacking err_code still
					// ends up as 2000.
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

					// A reply that is not JSON or has no ret or err_code is reported like no
					// reply. An exception from the call is only logged.
					e.printStackTrace();
					this.activity.sendMsg(2000);
				}

			} else {
				// 网络连接失败提示
				this.activity.sendMsg(2000);
			}

		} catch (Exception e) {
			Log.e("checkVerityCode", "e.getMessagexx():"+e.getMessage());
			e.printStackTrace();

		}

	}
}
