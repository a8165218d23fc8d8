/*
 * Dialog button handler that opens device settings through a plain Context: the general screen
 * above API level 10, otherwise the wireless screen.
 */
package com.garberia.util.net;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

final class ContextSettingsListener implements DialogInterface.OnClickListener {

    private final Context context;

    ContextSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        try {
            if (Build.VERSION.SDK_INT > 10) {
                context.startActivity(new Intent("android.settings.SETTINGS"));
            } else {
                context.startActivity(new Intent(
                        "android.settings.WIRELESS_SETTINGS"));
            }
        } catch (Exception e) {
            // Any exception while starting the screen is printed and the dialog is cancelled
            // instead, so the click never throws to the caller.
            e.printStackTrace();
            dialogInterface.cancel();
        }

    }
}
