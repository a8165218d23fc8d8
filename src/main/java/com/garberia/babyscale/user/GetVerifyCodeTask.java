/*
 * Calls the GetSMSVerifyCodeForForgotPWD2 web service with the phone number, the IP address and
 * the configured appId. It reports one integer to the activity's sendMsg: 0 when ret is 0, the
 * err_code otherwise, and 2000 when there is no reply or the JSON cannot be read.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a forgot-password SMS code and reports the outcome to the activity through sendMsg.
 */
final class GetVerifyCodeTask
  implements Runnable
{
  final ForgetPassWordActivity activity;
  private final String phoneNumber;
  /**
   * The IP address is sent unchanged as the ip parameter.
   */
  private final String ip;

  GetVerifyCodeTask(ForgetPassWordActivity activity, String phoneNumber, String ip)
  {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
    this.ip = ip;
  }

  @Override
  public final void run() {
    try {
      HashMap params = new HashMap();
      params.put("phoneNumber", this.phoneNumber);
      params.put("ip", this.ip);
      params.put("appId", Config.appId);
      Log.e("PARAMS", params.toString());
      // This call blocks until the service answers, and a null result means there was no reply.
      String result = WebServiceClient.callService("GetSMSVerifyCodeForForgotPWD2", params);
      Log.e("forget password", "找回密码，获取验证码所调用接口 result" + result);
      
      if (result != null)
        try {
          JSONObject obj = new JSONObject(result.toString());
          System.out.println("resultStr =" + result);
          int ret = obj.getInt("ret");
          // err_code is read even on success, so a reply without it is reported like no reply.
          int code = obj.getInt("err_code");
          // For example, the reply {"ret":1,"err_code":6} sends 6, which ForgetPassWordHandler
          // shows as the too-frequent message.
          if (ret == 0)
            this.activity.sendMsg(0);
          else
            this.activity.sendMsg(code);
        }
        catch (JSONException e2)
        {
          e2.printStackTrace();
          this.activity.sendMsg(2000);
        }
      else
        this.activity.sendMsg(2000);
    }
    catch (Exception e)
    {
      Log.e("getSMSVerifyCodeForForgotPWD", "e.getMessagexx():" + e.getMessage());
      e.printStackTrace();
    }
  }
}
