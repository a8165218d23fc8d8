/*
 * Handles the forgot-password submit button. It trims the phone field into the activity's
 * phoneNumber, then calls getSMSVerifyCodeForForgotPWD only when both network checks pass, the
 * phone input check passes and the number matches phoneRegex; a failed regex match does nothing
 * here.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.garberia.util.net.NetworkUtil;

final class ForgetPassWordClickListener
  implements View.OnClickListener
{
  final ForgetPassWordActivity activity;

  ForgetPassWordClickListener(ForgetPassWordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // The number is stored on the activity before the checks, so that GoToVerifyRunnable can later
    // pass it on as the Phone extra.
    activity.phoneNumber = activity.phoneEditText.getText().toString().trim();
    Log.v("UserForgetPassWordActivity::phoneString", activity.phoneNumber);

    if ((NetworkUtil.checkNetworkAndPrompt((Context) activity.activity)) && (activity.checkPhoneInput(activity.phoneEditText)))
      if (NetworkUtil.isNetworkAvailable(activity.context))
      {
        if (ForgetPassWordActivity.matchesRegex(activity.phoneNumber, activity.phoneRegex))
        {
          Log.v("UserForgetPassWordActivity::initView", "调用获取密码借口");
          // The last argument is the IP address that ForgetLoadIpRunnable stores in the
          // ipAddress field.
          activity.getSMSVerifyCodeForForgotPWD(activity.phoneNumber, activity.ipAddress);
        }
      }
      else {
        activity.showToast(2131099672);
      }
  }
}
