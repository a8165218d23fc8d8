// Stand-in for the Sina Weibo SDK: an error reply ({"error":..., "error_code":...}); any other text
// is kept whole as the error.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {
    public String error;
    public String error_code;

    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        try {
            JSONObject object = new JSONObject(json);
            info.error = object.optString("error");
            info.error_code = object.optString("error_code");
        } catch (JSONException | NullPointerException e) {
            info.error = json;
        }
        return info;
    }

    @Override
    public String toString() {
        return error_code == null ? error : "error_code: " + error_code + ", error: " + error;
    }
}
