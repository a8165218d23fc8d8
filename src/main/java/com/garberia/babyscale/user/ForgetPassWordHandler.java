package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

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
    // Every case closes the progress dialog first. Code 0 is success and 2000 means no server
    // reply. Other values are server err_codes.
    switch (msg.what) {
    case 0:
      ProgressDialogHelper.dismissDialog();
      Runnable r = new GoToVerifyRunnable(this);
      // Navigation is posted so it runs after this message has been handled.
      post(r);
      break;
    case 6:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099968);
      break;
    case 26:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099674);
      break;
    case 27:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099675);
      break;
    case 1007:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099676);
      break;
    case 2000:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131100032);
      break;
    case 10017:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099677);
      break;
    case 10018:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099678);
      break;
    case 10019:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099679);
      break;
    case 10023:
      ProgressDialogHelper.dismissDialog();
      this.activity.showToast(2131099685);
      break;
    // Unlisted codes only close the dialog and show no toast.
    default:
      ProgressDialogHelper.dismissDialog();
    }
  }
}
