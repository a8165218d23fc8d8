package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.util.ui.ProgressDialogHelper;

final class SetPassWordHandler extends Handler
{
  final SetPassWordActivity activity;

  SetPassWordHandler(SetPassWordActivity activity)
  {
    this.activity = activity;
  }

  /**
   * msg.what is 0 on success, or the server err_code, or 2000 when the server gave no reply.
   */
  @Override
  public final void handleMessage(Message msg)
  {
	  Log.v("UserRegisterSetPassWord::initHandler", "initHandler被执行！");
	  Runnable r;
  	switch (msg.what) {
      case 0:
        // Flag 0 (registered, now logged in) opens the mother-info screen; a reset opens login.
        if (this.activity.flag == 0) {
          ProgressDialogHelper.showMessageAndDismiss(2131099691);
          r = new GoToAddNameRunnable(this);
          // Posting queues the navigation after this message, once the success text has been
          // shown.
          post(r);
        } else {
          ProgressDialogHelper.showMessageAndDismiss(2131099996);
          r = new GoToLoginRunnable(this);
          post(r);
        }
        break;
      case 6:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099968);
        break;
      case 22:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099694);
        break;
      case 25:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099681);
        break;
      case 28:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099692);
        break;
      case 31:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099687);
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
        this.activity.showToast(2131099682);
        break;
      case 10020:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099683);
        break;
      case 10021:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099684);
        break;
      case 10022:
        ProgressDialogHelper.dismissDialog();
        this.activity.showToast(2131099693);
        break;
      // Unlisted codes only close the progress dialog and show no toast.
      default:
        ProgressDialogHelper.dismissDialog();
    }
  }
}
