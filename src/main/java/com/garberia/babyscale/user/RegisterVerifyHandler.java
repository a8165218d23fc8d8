/*
 * Turns result codes from the verify tasks into UI. 0 closes the progress dialog and posts
 * GoSetPasswordRunnable. Every other code first closes the dialog, then shows the matching string:
 * 2 is the code-sent result from GetRegisterVerifyCodeTask, 2000 a missing or unreadable reply,
 * and 25 opens a dialog instead of a toast. Unlisted codes only close the dialog.
 */
package com.garberia.babyscale.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class RegisterVerifyHandler extends Handler
{
	final RegisterVerifyActivity activity;

    RegisterVerifyHandler(RegisterVerifyActivity activity)
    {
		this.activity = activity;
    }

    @SuppressLint("HandlerLeak")//告诉在编译过程中不要出现handler 关联 内部类 泄露
	public final void handleMessage(Message msg)
    {
		// 0 is handled and returns before the switch, which is why the switch has no case 0.
		if (msg.what == 0) {
			Log.v("UserVerifyActivity::initHandler", "initHandler被执行！");
			// 关闭Dialog控件
			ProgressDialogHelper.dismissDialog();
			// 先将handler 执行一个线程，在线程里面实现跳转功能
			post(new GoSetPasswordRunnable(this));
			return ;
		}
      	// 关闭Dialog控件
    	ProgressDialogHelper.dismissDialog();

    	// 取得handler传回的验证码校验结果参数，用于判断验证码的正确性及操作的成功与失败
		switch (msg.what) {
		case 1:
			activity.showToast(R.string.verify_account_exist);
			break;

		case 6:
			activity.showToast(R.string.request_too_frequent);
			break;

		case 31:
			activity.showToast(R.string.verify_too_many_attempts);
			break;

		case 25:
			activity.showDialog(activity.context);
			break;

			// 网络错误提示语
		case 2000:
			activity.showToast(R.string.server_no_response);
			break;
		case 10017:
			activity.showToast(R.string.verify_code_format_err);
			break;

		case 10020:
			activity.showToast(R.string.verify_code_wrong);
			break;

		case 10021:
			activity.showToast(R.string.verify_code_used);
			break;

		// This case has no break, so 10023 shows the expired toast and then falls into case 2 and
		// also shows the code-sent toast.
		case 10023:
			activity.showToast(R.string.verify_code_expired);
			// 继续显示下一条提示
		case 2:
			activity.showToast(R.string.verify_code_sent);
			break;

		default:
			break;
		}
    }

}
