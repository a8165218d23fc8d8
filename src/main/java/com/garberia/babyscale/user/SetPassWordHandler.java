/*
 * Turns the integer results of the registration and password-reset tasks into UI. Message 0 shows
 * a success text and posts the next screen. Each listed error code dismisses the progress dialog
 * and shows its own string, and any other value only dismisses the dialog.
 */
package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class SetPassWordHandler extends Handler
{
  final SetPassWordActivity activity;

  SetPassWordHandler(SetPassWordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
	  Log.v("UserRegisterSetPassWord::initHandler", "initHandler被执行！");
	  Runnable r;
  	// The values come from the sendMsg calls in RegisterByPhoneTask and ChangePasswordTask: 0, a
  	// server err_code, or 2000 when there was no reply or it could not be parsed.
  	switch (msg.what) {
      case 0:
        // Flag 0 (registered, now logged in) opens the mother-info screen; a reset opens login.
        if (this.activity.flag == 0) {
          // On success the dialog is closed through showMessageAndDismiss with the success text,
          // instead of through dismissDialog.
          ProgressDialogHelper.showMessageAndDismiss(R.string.register_success);
          r = new GoToAddNameRunnable(this);
          // The Runnable is posted so that the screen change runs after this message has been
          // handled.
          post(r);
        } else {
          ProgressDialogHelper.showMessageAndDismiss(R.string.password_set_success);
          r = new GoToLoginRunnable(this);
          post(r);
        }
        break;
      case 6:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.request_too_frequent);
        break;
      case 22:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.password_format_err);
        break;
      case 25:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.setpwd_phone_registered);
        break;
      case 28:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.password_too_short);
        break;
      case 31:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.verify_too_many_attempts);
        break;
      case 1007:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.phone_not_registered);
        break;
      case 2000:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.server_no_response);
        break;
      case 10017:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.verify_code_format_err);
        break;
      case 10020:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.verify_code_wrong);
        break;
      case 10021:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.verify_code_used);
        break;
      case 10022:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(R.string.password_change_failed);
        break;
      // Codes that are not listed, such as 10023, close the dialog and show no message.
      default:
        ProgressDialogHelper.dismissDialog();
    }
  }
}
