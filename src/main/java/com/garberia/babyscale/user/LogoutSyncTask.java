/*
 * Runs off the main thread. It builds the request map, calls Sync, decides the outcome from the
 * reply and posts one Runnable to the UI thread, where either logout runs or the progress dialog
 * closes.
 */
package com.garberia.babyscale.user;

import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.net.WebServiceClient;
import com.garberia.util.ui.ProgressDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Uploads the local body records with Sync, then logs out on the main thread once Sync answered
 * err_code 0. Otherwise the records stay, the logout buttons show again with a network error.
 */
final class LogoutSyncTask implements Runnable {
    final LogoutActivity activity;

    LogoutSyncTask(LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clientKey", SharedPrefsUtil.getClientKey(this.activity.context));
        map.put("memberId", SharedPrefsUtil.getMemberId(this.activity.context));
        // Same JSON builder that ResultActivity.syncBodyAll uses.
        map.put("data", LoadPage.buildBodyJson(this.activity));
        String reply = WebServiceClient.callService("Sync", map);
        boolean synced = false;
        try {
            // A null reply, a reply that is not JSON, a missing err_code or any non-zero code
            // leaves synced false. For example, {"err_code":1} keeps the user logged in.
            synced = reply != null && new JSONObject(reply).getInt("err_code") == 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous Runnable can read it.
        final boolean logout = synced;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (logout) {
                    activity.logout();
                } else {
                    // Only the failure path dismisses the progress dialog here; on success this
                    // task leaves it open.
                    ProgressDialogHelper.dismissDialog();
                    activity.logoutLayout.setVisibility(View.VISIBLE);
                    activity.showToast(R.string.net_error);
                }
            }
        });
    }
}
