/*
 * Asks the web service to send a password-reset email for the given address, in English and with
 * the configured app id. It reports 6001 to the login activity when err_code is 0. It reports 6002
 * for any other code, a null reply or a reply that fails to parse as JSON.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class ResetPasswordRunnable implements Runnable {
    final LoginActivity activity;
    private final String email;

    ResetPasswordRunnable(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            HashMap m = new HashMap<String, String>();
            m.put("email", this.email);
            // The language is always sent as "en", whatever language the device uses.
            m.put("language", "en");
            m.put("appId", Config.appId);
            String result = WebServiceClient.callService("ResetPasswordByEmail", m);
            // A null reply means the service gave no answer, which is reported as failure.
            if (null != result) {
                JSONObject jsonObject = new JSONObject(result);
                int err_code = jsonObject.getInt("err_code");
                Log.e("pinyin", "err_code..." + err_code);

                if (err_code == 0) {
                    this.activity.sendMsg(6001);
                } else {
                    this.activity.sendMsg(6002);
                }
            } else {
                this.activity.sendMsg(6002);
            }

        } catch (JSONException e) {
            this.activity.sendMsg(6002);

        }
    }
}
