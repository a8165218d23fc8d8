/*
 * Handles results from RegisterByEmailTask on the looper of the thread that created it. Every
 * message closes the progress dialog; 0 then posts GoLoginRunnable, and 2000 also shows a toast.
 * Any other code, such as a server err_code, only closes the dialog.
 */
package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.ui.ProgressDialogHelper;

final class RegisterTWHandler extends Handler
{
    final RegisterTWActivity activity;

    RegisterTWHandler(RegisterTWActivity activity)
    {
		this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
      switch (msg.what) {
      default:
           // 关闭Dialog控件
        	ProgressDialogHelper.dismissDialog();
        break;
      case 0:
        	// 关闭Dialog控件
         	ProgressDialogHelper.dismissDialog();
         	
         	// 注册成功，跳转到登录页面
      		this.post(new GoLoginRunnable(this));
        break;

      case 2000:
          // 关闭Dialog控件
        	ProgressDialogHelper.dismissDialog();
      	this.activity.showToast(2131100028);
        break;
      }
    }
    }
