/*
 * Handles registration results on the main thread. Code 0 means the SMS was sent: the handler
 * dismisses the progress dialog and posts StartVerifyRunnable. Every other code also dismisses the
 * dialog first. Codes for an existing account, an empty or wrong phone, an existing user name, a
 * network error and verification-code problems each map to one toast, and unknown codes show
 * nothing.
 */
package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.ui.ProgressDialogHelper;

final class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        if (message.what == 0) {
            Log.v("UserRegisterActivity::initHandler", "短信发送成功！");
            ProgressDialogHelper.dismissDialog();
            // Posting to this handler's queue runs StartVerifyRunnable after the current message
            // has been handled, not inside it.
            post(new StartVerifyRunnable(this));
        } else {
            // The dialog is dismissed before the switch, so it closes for unknown codes as well.
            ProgressDialogHelper.dismissDialog();
            switch (message.what) {
                case 1:
                    this.activity.showToast(R.string.account_exit);
                    break;
                case 6:
                    this.activity.showToast(2131099968);
                    break;
                case 26:
                    this.activity.showToast(R.string.phone_null);
                    break;
                case 27:
                    this.activity.showToast(R.string.phone_wrong);
                    break;
                case 1007:
                    this.activity.showToast(R.string.username_exist);
                    break;
                case 2000:
                    this.activity.showToast(R.string.net_error);
                    break;
                case 10017:
                    this.activity.showToast(R.string.verification_code_format_err);
                    break;
                case 10018:
                    this.activity.showToast(R.string.verification_create_wrong);
                    break;
                case 10019:
                    this.activity.showToast(R.string.verification_session_err);
                    break;
                default:
                    break;
            }
        }
    }
}
