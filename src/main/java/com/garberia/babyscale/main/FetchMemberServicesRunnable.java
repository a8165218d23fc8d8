/*
 * Asks the web service, on a background thread, for the member's services, identified by the
 * member ID and client key from shared preferences. On a zero err_code with a non-empty list, the
 * first service's expiry flag, expiration date and phone are written back to shared preferences
 * for TellServiceActivity to read. Each run ends in exactly one handler message. The code is 0
 * whatever err_code the server returned, and 200 when there is no response or the JSON cannot be
 * read.
 */
package com.garberia.babyscale.main;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.net.WebServiceClient;

final class FetchMemberServicesRunnable implements Runnable {
	final TellServiceActivity activity;
	FetchMemberServicesRunnable(TellServiceActivity tellServiceActivity){
		activity = tellServiceActivity;
	}

	@Override
	public final void run() {
		try {
			Map<String, Object> postParams = new HashMap<String, Object>();
			postParams.put("memberId", SharedPrefsUtil
					.getMemberId(activity.context));
			postParams.put("clientKey", SharedPrefsUtil
					.getClientKey(activity.context));
			// Runs off the UI thread. Results reach the UI only through sendHandlerMessage.
			String resultStr = WebServiceClient
					.callService("GetMemberServicesByMemberId", postParams);
			// A null result means no response and is reported as 200.
			if (resultStr != null) {
				JSONObject jsonObject = new JSONObject(resultStr);
				int errorCode = jsonObject.getInt("err_code");
				Log.e("muk", "GetMemberServicesByMemberId   err_code..."
						+ errorCode);
				Log.e("muk", "GetMemberServicesByMemberId    resultStr..."
						+ resultStr);
				if (errorCode == 0) {
					JSONObject servicesObj = jsonObject.getJSONObject("data");
					JSONArray servicesArray = servicesObj
							.getJSONArray("services");
					// Only the first service is stored; an empty list leaves the saved values as
					// they were.
					if (servicesArray.length() > 0) {
						JSONObject serviceObj = servicesArray.getJSONObject(0);
						SharedPrefsUtil.setServiceActivated(activity.context, serviceObj
								.getBoolean("is_expiration")); // 是否已过期
						SharedPrefsUtil.setServiceActivationTime(activity.context, serviceObj
								.getString("expiration_date"));
						SharedPrefsUtil.setServiceActivationPhone(activity.context, serviceObj
								.getString("phone")); 
					}
					TellServiceActivity.sendHandlerMessage(activity, 0, null);
					Log.e("muk", "成功...");
				}else{
					// A non-zero err_code is still sent as 0, so the handler shows its success
					// status and refreshes the activation state.
					TellServiceActivity.sendHandlerMessage(activity, 0, null);
					Log.e("muk", "\t失败...");
				}
			}else{
				TellServiceActivity.sendHandlerMessage(activity, 200, null);
			}
		} catch (JSONException e) {
			TellServiceActivity.sendHandlerMessage(activity, 200, null);
		}
	}

}
