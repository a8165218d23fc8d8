/*
 * Asks the GetSMSVerifyCodeForForgotPWD2 web service to send an SMS code for the verify screen,
 * passing the phone number, the IP address and appId. Unlike GetVerifyCodeTask, which calls the
 * same service, it only logs on success. A nonzero ret sends err_code to the activity, and a
 * missing or unreadable reply sends 2000.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class SendVerifyCodeTask
  implements Runnable
{
  final RegisterVerifyActivity activity;
  private final String phoneNumber;
  /**
   * The IP address is sent as the ip parameter.
   */
  private final String ip;

  SendVerifyCodeTask(RegisterVerifyActivity activity, String phoneNumber, String ip) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
    this.ip = ip;
  }

  @Override
  public final void run() {
    try {
      HashMap params = new HashMap();
      params.put("phoneNumber", this.phoneNumber);
      Log.d("getSMSVerifyCodeForForgotPWD::phoneNumber", this.phoneNumber);
      params.put("ip", this.ip);
      params.put("appId", Config.appId);
      Log.d("getSMSVerifyCodeForForgotPWD::ip", this.ip);
      // This call blocks until a reply arrives or returns null.
      String data = WebServiceClient.callService("GetSMSVerifyCodeForForgotPWD2", params);
      if (data != null) {
        try {
          JSONObject obj = new JSONObject(data.toString());
          System.out.println("resultStr =" + data);
          // Both keys must be present. If either is missing, the JSONException branch reports it
          // like no reply.
          int ret = obj.getInt("ret");
          int code = obj.getInt("err_code");
          // Success sends no message, so the activity never receives 0 from this task.
          if (ret == 0)
            Log.v("getSMSVerifyCodeForForgotPWD", "MSM is sending!");
          else {
            this.activity.sendMsg(code);
          }
        }
        catch (JSONException e) {
          Log.e("getSMSVerifyCodeForForgotPWD", "e.getMessagexx():" + e.getMessage());
          e.printStackTrace();
          this.activity.sendMsg(2000);
        }
      }
      else
      {
        this.activity.sendMsg(2000);
      }
    } catch (Exception e) {
      Log.e("getSMSVerifyCodeForForgotPWD", "e.getMessagexx():" + e.getMessage());
      e.printStackTrace();
    }
  }
}
