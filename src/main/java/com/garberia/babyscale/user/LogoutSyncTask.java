package com.garberia.babyscale.user;

import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

/**
 * Uploads the local body records with Sync, then logs out on the main thread, whatever the reply.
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
        map.put("data", LoadPage.buildBodyJson(this.activity));
        WebServiceClient.callService("Sync", map);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.logout();
            }
        });
    }
}
