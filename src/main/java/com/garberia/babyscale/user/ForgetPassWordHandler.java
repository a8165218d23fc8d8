/*
 * Acts on the integer results of the forgot-password code request, on the thread this handler runs
 * on. Each case first dismisses the progress dialog. Case 0 posts GoToVerifyRunnable to move to
 * the verify screen, each listed error code shows its own string, and any other value only
 * dismisses the dialog.
 */
package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class ForgetPassWordHandler extends Handler
{
  final ForgetPassWordActivity activity;

  ForgetPassWordHandler(ForgetPassWordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    Log.v("UserForgetPassWordActivity::initHandler", "initHandler被执行！");
    // The value of what is 0, a server err_code, or 2000 for a missing or unreadable reply,
    // matching what GetVerifyCodeTask passes to sendMsg.
    switch (msg.what) {
    case 0:
      ProgressDialogHelper.dismissDialog();
      Runnable r = new GoToVerifyRunnable(this);
      // The Runnable is posted rather than run inline, so the screen change happens after this
      // message has been handled.
      post(r);
      break;
    case 6:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(R.string.request_too_frequent);
      break;
    case 26:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(R.string.forget_phone_null);
      break;
    case 27:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(R.string.forget_phone_wrong);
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
      this.activity.showToast(R.string.forget_code_format_err);
      break;
    case 10018:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(R.string.forget_code_create_wrong);
      break;
    case 10019:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(R.string.forget_code_session_err);
      break;
    case 10023:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(R.string.verify_code_expired);
      break;
    default:
      ProgressDialogHelper.dismissDialog();
    }
  }
}
