/*
 * Handles the submit button on the set-password screen. Both fields are trimmed, and a request is
 * made only when the network checks and the activity's password check pass and the two texts are
 * equal. Flag 1 calls changePasswordForForgotPWD, and any other flag calls registByPhone.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.garberia.util.net.NetworkUtil;

final class SubmitPasswordClickListener
  implements View.OnClickListener
{
  final SetPassWordActivity activity;

  SubmitPasswordClickListener(SetPassWordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    String password = this.activity.passwordEdit.getText().toString().trim();
    String password2 = this.activity.confirmEdit.getText().toString().trim();

    if ((NetworkUtil.checkNetworkAndPrompt((Context) this.activity.activity)) && (this.activity.checkPasswordInput(this.activity.passwordEdit, this.activity.confirmEdit)))
    {
      if (NetworkUtil.isNetworkAvailable(this.activity.context))
      {
        if (password.equals(password2)) {
          Log.v("UserRegisterSetPassWord::tips", "密码一致！");
          if (this.activity.flag == 1) {
        	this.activity.changePasswordForForgotPWD(this.activity.phone, this.activity.verifyCode, password);
            Log.v("changePasswordForForgotPWD", "changePasswordForForgotPWD is called");
          } else {
            // The last argument is the IP address that LoadIpRunnable stores in the ipAddress
            // field.
            this.activity.registByPhone(this.activity.phone, password, this.activity.verifyCode, this.activity.ipAddress);
            Log.v("registByPhone", "registByPhone is called");
          }
        }
        else {
          // This toast is shown when the trimmed texts differ, for example "abc123" and "abc124".
          this.activity.showToast(2131099688);
        }
      } else
        this.activity.showToast(2131099672); 
    }
  }
}
