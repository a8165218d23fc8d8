/*
 * Registers an account through the RegisterByPhone2 web service with the phone number, password,
 * SMS code, IP address and appId. When ret is 0, it saves the returned clientKey and id, plus the
 * phone number as userName, into the babyscale shared preferences, then sends 0 to the activity.
 * Otherwise it sends err_code, or 2000 when there is no reply or the JSON cannot be read.
 */
package com.garberia.babyscale.user;

import android.content.SharedPreferences;
import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterByPhoneTask
  implements Runnable
{
  final SetPassWordActivity activity;
  private final String phoneNumber;
  private final String password;
  private final int verifyCode;
  private final String ip;

  RegisterByPhoneTask(SetPassWordActivity activity, String phoneNumber, String password, int verifyCode, String ip)
  {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
    this.password = password;
    this.verifyCode = verifyCode;
    this.ip = ip;
  }

  @Override
  public final void run() {
    try {
      HashMap params = new HashMap();
      params.put("phoneNumber", this.phoneNumber);
      Log.d("registByPhone::phoneNumber", this.phoneNumber);
      params.put("password", this.password);
      params.put("verifyCode", Integer.valueOf(this.verifyCode));
      Log.d("registByPhone::verifyCode", String.valueOf(this.verifyCode));
      // ip is the address the activity kept in its ipAddress field.
      params.put("ip", this.ip);
      Log.d("registByPhone::ip", this.ip);
      params.put("appId", Config.appId);
      Log.d("registByPhone::appID", Config.appId + "");
      Log.v("test", "WebService 开始执行！");
      String result = WebServiceClient.callService("RegisterByPhone2", params);
      Log.v("setpassword", "注册，设置登录密码调用的方法接口 " + result);
      
      if (result != null)
        try {
          JSONObject obj = new JSONObject(result.toString());
          System.out.println("resultStr =" + result);
          int ret = obj.getInt("ret");
          // err_code must be present even on success; if it is missing, parsing fails and 2000 is
          // sent.
          int code = obj.getInt("err_code");
          // An example of the expected success shape is
          // {"ret":0,"err_code":0,"data":{"clientKey":"k","id":12}}.
          if (ret == 0) {
            // A success reply without data, clientKey or id throws JSONException, reported like
            // no reply.
            JSONObject data = obj.getJSONObject("data");
            // The keys are stored before sendMsg(0), so whatever runs on success can already read
            // clientKey, userName and memberId.
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("babyscale", 0).edit();
            editor.putString("clientKey", data.getString("clientKey")).commit();
            editor.putString("userName", this.phoneNumber).commit();
            editor.putInt("memberId", data.getInt("id")).commit();
            this.activity.sendMsg(0);
          }
          else {
            // For example, {"ret":1,"err_code":25} sends 25, which SetPassWordHandler shows as the
            // phone-already-registered message.
            this.activity.sendMsg(code);
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          this.activity.sendMsg(2000);
        }
      else
        this.activity.sendMsg(2000);
    }
    catch (Exception e)
    {
      Log.e("registByPhone", "e.getMessagexx():" + e.getMessage());
      e.printStackTrace();
    }
  }
}
