/*
 * Handles login results on the main thread, keyed by message.what. Code 0 starts the loginTask
 * family fetch when a network is available, and otherwise shows a no-network text. Codes 1, 5, 6,
 * 2000 and 10001 each dismiss the progress text and show one toast. Code 18 opens the family
 * management screen after a delay. Codes 6001 and 6002 report the password-reset outcome that
 * ResetPasswordRunnable sends.
 */
package com.garberia.babyscale.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.babyscale.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ProgressDialogHelper;

final class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        // Code 0 is checked before the switch, and any code not listed in the switch is ignored.
        if (message.what == 0)
            if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
                this.activity.loginTask.fetchFamilies();
            } else {
                ProgressDialogHelper.showTextAndDismiss("没有连接网络");
            }
        else
            switch (message.what) {
                case 1:
                    ProgressDialogHelper.showMessageAndDismiss(R.string.need_input);
                    this.activity.showToast(2131100028);
                    break;
                case 5:
                    ProgressDialogHelper.showMessageAndDismiss(R.string.need_input);
                    this.activity.showToast(2131100031);
                    break;
                case 10001:
                    ProgressDialogHelper.showMessageAndDismiss(R.string.need_input);
                    this.activity.showToast(R.string.emxit);
                    break;
                case 2000:
                    ProgressDialogHelper.showMessageAndDismiss(R.string.need_input);
                    this.activity.showToast(R.string.net_error);
                    break;
                case 6:
                    ProgressDialogHelper.showMessageAndDismiss(R.string.need_input);
                    this.activity.showToast(2131100029);
                    break;
                case 18:

                    ProgressDialogHelper.showMessageAndDismiss(R.string.waiting);
                    // The family screen opens 1500 ms later, which leaves the waiting text on
                    // screen first.
                    postDelayed(new OpenFamilyManageRunnable(this), 1500L);
                    break;

                case 6002:

                    ProgressDialogHelper.showMessageAndDismiss(R.string.failed_reg);
                    break;

                case 6001:
                    ProgressDialogHelper.dismissDialog();
                    // Code 6001 closes the progress dialog and shows a message dialog confirming
                    // the reset.
                    this.activity.showMessageDialog(this.activity.getString(R.string.dialog_reset_pass_ok));
                    break;
            }
    }
}
