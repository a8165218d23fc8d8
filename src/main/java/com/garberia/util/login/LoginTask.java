/*
 * Performs the Login3 service call on a worker thread and reports the outcome to the owner's
 * handler. The request carries the user name, the password after CipherHelper.encrypt, the login
 * IP, Config.APP_ID and language 0. On success it stores clientKey, memberId and userName in the
 * "babyscale" preferences, along with the first service's activation data. It then posts a message
 * whose what is err_code and whose obj is the server's msg.
 */
package com.garberia.util.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.helper.CipherHelper;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginTask implements Runnable{
	private final String loginIP;
	private final String password;
	private final String userName;
	final LoginManager owner;

	LoginTask(LoginManager owner, String userName, String password, String loginIP) {
		this.owner = owner;
		this.userName = userName;
		this.password = password;
		this.loginIP = loginIP;
	}

	@Override
	public final void run() {
		HashMap properties = new HashMap();
		properties.put("username", userName);
		properties.put("password", CipherHelper.encrypt(password));
		Log.d("test", "login_pwd");

		System.out.println("getNetIp =" + loginIP);
		properties.put("loginIP", loginIP);
		properties.put("appId", Config.APP_ID);
		properties.put("language", 0);
		String resultStr = WebServiceClient.callService("Login3", properties);
		Log.e("jiekou_denglu::login", "login: start2");
		System.out.println("resultStr= " + resultStr);
		// The handler sees a null reply only after a 7000 ms pause on this worker thread.
		if (resultStr == null) {
			try {
				Thread.sleep(7000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message message = new Message();
			message.what = LoginManager.retryWhat;// 网络异常
			owner.handler.sendMessage(message);
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			int err_code = jsonObject.getInt("err_code");
			String msg = jsonObject.getString("msg");
			Log.e("jiekou_denglu::login", "login: start3");
			if (err_code == 0) {// 登录成功
				jsonObject = jsonObject.getJSONObject("data");

				// All three edits target the same "babyscale" file, and commit() writes each one
				// synchronously on this worker thread, so the values are stored before the success
				// message below is sent.
				SharedPreferences clientKeySettings = owner.context
						.getSharedPreferences("babyscale",
								Context.MODE_PRIVATE);
				clientKeySettings.edit()
						.putString("clientKey",
								jsonObject.getString("clientKey")).commit();

				SharedPreferences memberIdSettings = owner.context
						.getSharedPreferences("babyscale",
								Context.MODE_PRIVATE);
				memberIdSettings.edit()
						.putInt("memberId", jsonObject.getInt("id"))
						.commit();

				SharedPreferences userNameSettings = owner.context
						.getSharedPreferences("babyscale",
								Context.MODE_PRIVATE);
				userNameSettings.edit().putString("userName", userName)
						.commit();

				JSONArray array = jsonObject.getJSONArray("services");
				// Only the first service entry is read. With no services, the activation time is
				// set to an empty string and the activated flag and phone are left as they were.
				if (array.length() > 0) {
					// 得到为0的服务信息
					JSONObject object = array.getJSONObject(0);
					SharedPrefsUtil.setServiceActivated(owner.context,
							object.getBoolean("is_expiration"));
					SharedPrefsUtil.setServiceActivationTime(owner.context,
							object.getString("expiration_date"));
					SharedPrefsUtil.setServiceActivationPhone(owner.context,
							object.getString("phone"));
					Log.e("muk", "激活的有效期：：：："
							+ object.getString("expiration_date"));

					Log.e("muk", "激活的有效期 类型：：：："
							+ object.getBoolean("is_expiration"));
				} else {
					SharedPrefsUtil.setServiceActivationTime(owner.context, "");
				}
				Log.e("jiekou_denglu::login", "login: start4");
				
				Message msg2 = new Message();
				// err_code is 0 on this path, so the handler receives what 0 for a successful
				// login.
				msg2.what = err_code;
				msg2.obj = msg;
				if(owner.handler!=null){
					owner.handler.sendMessage(msg2);
				}
			} else {// 登陆失败
				
				try {
					// 100 * 70 gives 7000 ms, the same delay as the null-reply path, before the
					// server's err_code and msg are posted.
					Thread.sleep(100 * 70);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = err_code;
				message.obj = msg;
				if(owner.handler!=null){
					owner.handler.sendMessage(message);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply that cannot be read ends the login as a network failure.
			Message message = new Message();
			message.what = LoginManager.retryWhat;
			owner.handler.sendMessage(message);
		}
	}
}
