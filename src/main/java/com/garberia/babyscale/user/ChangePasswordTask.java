/*
 * Sends a forgot-password reset to the ChangePasswordForForgotPWD web service with the phone
 * number, the new password and the verify code. It then turns the JSON reply into one integer for
 * the activity's sendMsg: 0 when ret is 0, the server's err_code otherwise, and 2000 when there is
 * no reply or the text cannot be parsed. These are the kinds of values that SetPassWordHandler
 * switches on.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the new password with the SMS code and reports the outcome to the activity through
 * sendMsg.
 */
final class ChangePasswordTask
  implements Runnable
{
  final SetPassWordActivity activity;
  private final String phoneNumber;
  private final String newPassword;
  private final int verifyCode;

  ChangePasswordTask(SetPassWordActivity activity, String phoneNumber, String password, int verifyCode)
  {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
    this.newPassword = password;
    this.verifyCode = verifyCode;
  }

  @Override
  public final void run()
  {
    try
    {
      // The HashMap is keyed by the web-service parameter names, and its values are a String or a
      // boxed Integer.
      HashMap params = new HashMap();
      params.put("phoneNumber", this.phoneNumber);
      Log.d("changePasswordForForgotPWD::phoneNumber", this.phoneNumber);
      params.put("newPassword", this.newPassword);
      params.put("verifyCode", Integer.valueOf(this.verifyCode));
      Log.d("changePasswordForForgotPWD::verifyCode", String.valueOf(this.activity.verifyCode));
      
      // This call blocks until the service answers, and a null result means no reply, which is
      // reported as 2000 below.
      String resultStr = WebServiceClient.callService("ChangePasswordForForgotPWD", params);
      Log.d("找回密码，重新设置密码所调用的接口", "resutltStr: " + resultStr);
      if (resultStr != null)
        try
        {
          JSONObject obj = new JSONObject(resultStr.toString());
          System.out.println("resultStr =" + resultStr);
          int ret = obj.getInt("ret");
          // err_code is read even when ret is 0, so a reply without it fails parsing. That is
          // reported like no reply.
          int code = obj.getInt("err_code");
          // For example, {"ret":1,"err_code":10020} sends 10020, and {"ret":0,"err_code":0} sends
          // 0.
          if (ret == 0)
            this.activity.sendMsg(0);
          else
            this.activity.sendMsg(code);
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
      Log.e("changePasswordForForgotPWD", "e.getMessagexx():" + e.getMessage());
      e.printStackTrace();
    }
  }
}
