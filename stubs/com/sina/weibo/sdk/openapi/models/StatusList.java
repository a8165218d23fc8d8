// Stand-in for the Sina Weibo SDK: a list of statuses read from its JSON reply (only its total).
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusList {
    public int total_number;

    /** Null if the reply is not a JSON object. */
    public static StatusList parse(String json) {
        try {
            StatusList list = new StatusList();
            list.total_number = new JSONObject(json).optInt("total_number");
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
