/*
 * Asks the server to send a registration SMS code to phoneNumber, passing ip and Config.APP_ID,
 * and reports to RegisterVerifyActivity through sendMsg. It sends 2 when ret is 0, the server
 * err_code for other ret values, and 2000 for a null or unreadable reply. An exception from the
 * call is only logged and sends nothing.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class GetRegisterVerifyCodeTask implements Runnable
{
	final RegisterVerifyActivity activity;
	private final String phoneNumber;
	private final String ip;
	
	GetRegisterVerifyCodeTask(RegisterVerifyActivity activity, String phoneNumber, String ip)	
	{
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.ip = ip;
	}
	@Override
	public final void run()
	{
		// 向服务器端post验证码
		try {
			HashMap map = new HashMap();
			// 将手机号码加入传值参数中
			map.put("phoneNumber", this.phoneNumber);
			Log.d("getVerifyCode::phoneNumber", this.phoneNumber);
			// 将ip加入传值参数中
			map.put("ip", this.ip);
			Log.d("getVerifyCode::ip", this.ip);
			// 要求发送短信时，定义发送参数中包含appId
			map.put("appId", Config.APP_ID);

			// 执行获取验证码的方法接口
			String resultStr = WebServiceClient.callService(
					"GetSMSVerifyCodeForRegister2", map);

			if (resultStr != null) {
				// 对接收到的数据进行解析
				try {
					// Success sends 2 rather than 0 because RegisterVerifyHandler treats 0 as a
					// passed code check and opens the set-password screen, while 2 only shows the
					// code-sent toast.
					JSONObject responseData = new JSONObject(resultStr);

					System.out.println("resultStr ="+resultStr);
					// 获取返回结果
					int ret = responseData.getInt("ret");
					// 获取err_code
					int errCode = responseData.getInt("err_code");

					// 分析获取验证码操作是否成功
					if (ret == 0) {
						// 成功时将2返回
						this.activity.sendMsg(2);

					} else {
						// 失败时将err_code返回
						this.activity.sendMsg(errCode);

					}

				} catch (JSONException e) {

					// A reply that cannot be parsed sends 2000, as a null reply does. An exception
					// from the call sends nothing.
					e.printStackTrace();
					this.activity.sendMsg(2000);
				}

			} else {
				// 网络连接失败提示
				this.activity.sendMsg(2000);
			}

		} catch (Exception e) {
			Log.e("getVerifyCode", "e.getMessagexx():"+e.getMessage());
			e.printStackTrace();

		}

	}
}
