// Stand-in for the Sina Weibo SDK: a status read from its JSON reply.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Status {
    public String created_at;
    public String text;

    /** Null if the reply is not a JSON object. */
    public static Status parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Status status = new Status();
            status.created_at = object.optString("created_at");
            status.text = object.optString("text");
            return status;
        } catch (JSONException e) {
            return null;
        }
    }
}
