/*
 * Handles the forgot-password dialog's button. It reads the email from the dialog's view and
 * stores it in activity.resetEmail. For a valid address with a network available, it shows a
 * resetting dialog and asks the activity to send the reset email.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.ToastUtil;
import com.garberia.babyscale.user.myview.EmailAutoCompleteTextView;
import com.garberia.util.TextUtil;
import com.garberia.util.ui.ProgressDialogHelper;
import com.garberia.util.net.NetworkUtil;

final class ResetEmailClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    /**
     * This is the dialog's content view, the one that holds the forgot_dialog_email field.
     */
    private final View view;

    ResetEmailClickListener(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public final void onClick(DialogInterface dialog, int which) {
        EmailAutoCompleteTextView email = (EmailAutoCompleteTextView) this.view.findViewById(R.id.forgot_dialog_email);
        this.activity.resetEmail = email.getText().toString();
        // Empty or invalid input shows an error, clears the field and leaves the dialog open. The
        // text is stored in activity.resetEmail either way.
        if (!this.activity.resetEmail.equals("")) {
            // A valid address dismisses the dialog in every case, including when no network is
            // found and only a toast is shown.
            if (TextUtil.isEmail(this.activity.resetEmail)) {
                if (TextUtil.isEmail(this.activity.resetEmail)) {
                    // checkNetworkAndPrompt receives activity.activity cast to Context. When it
                    // returns false, a further toast is shown here.
                    if (NetworkUtil.checkNetworkAndPrompt((Context) this.activity.activity)) {
                        ProgressDialogHelper.showDialog(this.activity, R.string.resetting);
                        this.activity.sendResetEmail(this.activity.resetEmail);
                    } else {
                        ToastUtil.showToast(this.activity.context, 2131099672);
                    }
                } else {
                    ToastUtil.showToast(this.activity.context, R.string.err_email);
                    email.setText("");
                }
                dialog.dismiss();
            } else {
                ToastUtil.showToast(this.activity.context, R.string.err_email);
                email.setText("");
            }
        } else {
            ToastUtil.showToast(this.activity.context, R.string.email_cannot_be_null);
            email.setText("");
        }
    }
}
