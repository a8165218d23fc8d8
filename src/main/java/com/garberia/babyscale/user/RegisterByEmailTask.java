/*
 * Registers an account by email. It fetches the device IP, sends email, password, regIP, appId and
 * language to RegisterByEmail, and reports to RegisterTWActivity through sendMsg(code, msg). The
 * code is 0 on success and err_code otherwise. It is 2000 with a null msg when the reply is null
 * or any step throws, including the IP lookup.
 */
package com.garberia.babyscale.user;

import com.garberia.util.helper.IpAddressFetcher;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注册新用户操作类
 *
 */
final class RegisterByEmailTask implements Runnable {
	
	final RegisterTWActivity activity;
	private final String email;
	private final String password;
	private final int appId;
	
	RegisterByEmailTask(RegisterTWActivity activity, String email, String password, int appId)
	{
		this.activity = activity;
		this.email = email;
		this.password = password;
		this.appId = appId;
	}

	public final void run()
	{

		// 向服务器端post新用户密码
		try {

			HashMap map = new HashMap();
			// 获取IP
			String currentIP = IpAddressFetcher.fetchIpAddress(activity.context);
			// 装入个人信息，之后向服务器发送

			// 将用户名加入传值参数中
			map.put("email", email);
			// 将密码加入传值参数中
			map.put("password", password);
			// 将注册IP加入传值参数中
			map.put("regIP", currentIP);
			// 将appId加入传值参数中
			map.put("appId", appId);
			// The language sent is fixed at "en" whatever the device setting.
			map.put("language", "en");
			// 执行注册的方法接口
			String resultStr = WebServiceClient.callService("RegisterByEmail", map);
			if (resultStr != null) {
				// Unlike the SMS tasks there is no inner catch: a parse failure, or a missing
				// err_code, msg or ret, falls to the outer catch and sends 2000. Because msg is
				// read before ret, a reply without msg is reported as 2000 even when ret is 0.
				JSONObject responseData = new JSONObject(resultStr);
				// 获取err_code
				int errCode = responseData.getInt("err_code");
				// 先获取返回的msg，再发送到handler中
				String msg = responseData.getString("msg");

				// 获取返回结果
				int ret = responseData.getInt("ret");
				// 分析注册是否成功
				if (ret == 0) {
					// 成功时执行注册
					activity.sendMsg(0, msg);

				} else {
					// 失败时将err_code返回
					activity.sendMsg(errCode, msg);

				}

			} else {
				// 网络连接失败提示
				activity.sendMsg(2000, null);
			}

		} catch (Exception e) {
			// 网络连接失败提示
			activity.sendMsg(2000, null);

		}

	}
}
