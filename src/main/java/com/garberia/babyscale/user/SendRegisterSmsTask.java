package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取注册验证码操作类
 *
 */

final class SendRegisterSmsTask implements Runnable
{
	final RegisterActivity activity;
	private final String phoneNumber;
	private final String ip;

	SendRegisterSmsTask(RegisterActivity activity, String phoneNumber, String ip)
	{
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.ip = ip;
	}

	/**
	 * Runs off the UI thread. It reports to the activity through sendMsg: 0 when ret is 0, the
	 * server err_code otherwise, and 2000 when the call returns null or a reply it cannot read.
	 */
	public final void run()
	{

		// 向服务器端post验证码
		try
		{
			HashMap map = new HashMap();
			// 将手机号码加入传值参数中
			map.put("phoneNumber", phoneNumber);
			map.put("ip", ip);
			// 定义appId
			map.put("appId", Config.APP_ID);// 发送短信时，要求发送参数中包含APPId
			Log.e("aTest::RegisterActivity", "PARAMS" + map.toString());
			// 执行获取验证码的方法接口
			String resultStr = WebServiceClient.callService(
					"GetSMSVerifyCodeForRegister2", map);
			Log.e("RegisterActivity :: ResultStr", String.valueOf(resultStr));
			if (resultStr != null)
				// 对接收到的数据进行解析
				try {

					JSONObject responseData = new JSONObject(resultStr);

					// 获取返回结果
					int ret = responseData.getInt("ret");
					// 获取err_code
					int errCode = responseData.getInt("err_code");

					// 分析获取验证码操作是否成功
					if (ret == 0) {
						// 成功时执行MSG中的第一个分支
						activity.sendMsg(0);

					} else {
						// 失败时将err_code返回
						activity.sendMsg(errCode);

					}

				} catch (Exception e) {
					// A reply that is not JSON, or has no ret or err_code, is reported like no
					// reply.
					Log.v("RegisterActivity::Json Exception", e.toString());
					activity.sendMsg(2000);
				}
			else {
				// 网络连接失败提示
				activity.sendMsg(2000);
			}

		} catch (Exception e) {
			Log.v("RegisterActivity::Verify Exception", e.toString());
		}
	}
}
