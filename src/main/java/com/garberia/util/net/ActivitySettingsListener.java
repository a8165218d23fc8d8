/*
 * Dialog button handler that opens device settings from the held activity: the general settings
 * screen above API level 10, otherwise the wireless settings screen. The dialog is left open, and
 * a failure to start the screen propagates.
 */
package com.garberia.util.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

final class ActivitySettingsListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    ActivitySettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (Build.VERSION.SDK_INT > 10) {
            activity.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            activity.startActivity(new Intent(
                    "android.settings.WIRELESS_SETTINGS"));
        }
    }
}
