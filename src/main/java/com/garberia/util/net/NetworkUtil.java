/*
 * Checks whether the active network is reported available and, in two of the three methods,
 * prompts the user when it is not. Each check asks ConnectivityManager for the active network info
 * and treats none as unavailable. The prompts pair an OK button that opens settings with a cancel
 * button: from an Activity, cancel also finishes it; from a plain Context, cancel only closes the
 * dialog. The returned boolean is the state at call time, not the user's later choice.
 */
package com.garberia.util.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.garberia.babyscale.R;

/**
 * 网络工具类
 */
public final class NetworkUtil {

    public NetworkUtil() {
    }

    /**
     * check whether the active network is available
     */
    public static boolean isNetworkAvailable(final Context context) {
        // Any exception here, a null context included, is printed and yields false rather than
        // propagating.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network info means no active network and falls through to false.
            if (connectivityManager.getActiveNetworkInfo() != null)
                return connectivityManager.getActiveNetworkInfo().isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean checkNetwork(final Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean available = false;
        if (connectivityManager.getActiveNetworkInfo() != null) {
            available = connectivityManager.getActiveNetworkInfo().isAvailable();
        }

        // A dialog is shown only in the unavailable case, and the method returns right after
        // show() without waiting for a button press.
        if (!available) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(R.string.msg_network);
            builder.setPositiveButton(R.string.ok, new ActivitySettingsListener(activity))
                    .setNeutralButton(R.string.cancel, new ExitDialogListener(activity))
                    .create();
            builder.show();
        }
        return available;
    }

    /**
     * 检查网络并弹出提示框
     *
     * @param context
     * @return true表示网络可用，否则不可用
     */
    public static boolean checkNetworkAndPrompt(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean active = false;
        if (connectivityManager.getActiveNetworkInfo() != null) {
            active = connectivityManager.getActiveNetworkInfo().isAvailable();
        }
        if (!active) {
            // If showing the dialog throws, the same message is shown as a toast instead, so the
            // user is still told.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(R.string.msg_network);
                builder.setPositiveButton(R.string.ok, new ContextSettingsListener(context))
                        .setNeutralButton(R.string.cancel, new CancelDialogListener())
                        .create();
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
                com.garberia.util.ToastUtil.showToast(context, R.string.msg_network);
            }
        }
        return active;
    }
}
