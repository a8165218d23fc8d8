/*
 * Redeems a card number and PIN on a background thread, sending them with the member ID and client
 * key. On err_code 0 it stores the first returned service's expiry flag, date and phone, or blanks
 * the stored date when none came back, then hands over to runServiceTask. A non-zero err_code goes
 * to the handler as the message code together with the server's msg text. A missing response or
 * unreadable JSON sends 200.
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

final class FetchPlanByCardRunnable implements Runnable{
	private final String cardNumber;
	private final String pinNumber;
	final TellServiceActivity activity;
	FetchPlanByCardRunnable(TellServiceActivity tellServiceActivity, String cardNumber, String pinNumber){
		activity = tellServiceActivity;
		this.cardNumber = cardNumber;
		this.pinNumber = pinNumber;
	}

	@Override
	public final void run() {
		try {
			Map<String, Object> postParams = new HashMap<String, Object>();
			postParams.put("memberId", SharedPrefsUtil
					.getMemberId(activity.context));
			postParams.put("clientKey", SharedPrefsUtil
					.getClientKey(activity.context));
			postParams.put("cardNumber",cardNumber);
			postParams.put("pinNumber",pinNumber);
			String resultStr = WebServiceClient.callService("GetOneYearBasicPlanByCard", postParams);
			// Only the parameter names are logged, not the card or PIN values.
			Log.e("muk","GetOneYearBasicPlanByCard     PARAMS..." + postParams.keySet());
			Log.e("muk","GetOneYearBasicPlanByCard     resultStr..."+ resultStr);
			if (resultStr != null) {
				JSONObject jsonObject = new JSONObject(resultStr);
				int errorCode = jsonObject.getInt("err_code");
				// getString throws when msg is absent, so such a response takes the 200 path even
				// if err_code is 0.
				String errorMsg = jsonObject.getString("msg");
				Log.e("muk","GetOneYearBasicPlanByCard     err_code..."
						+ errorCode);
				Log.e("muk","GetOneYearBasicPlanByCard     resultStr..."+ resultStr);
				if (errorCode == 0) {
					
					JSONObject servicesObj = jsonObject.getJSONObject("data");
					JSONArray servicesArray = servicesObj
							.getJSONArray("services");
					if(servicesArray.length() > 0){
						JSONObject serviceObj = servicesArray.getJSONObject(0);						
						SharedPrefsUtil.setServiceActivated(activity.context, serviceObj //服务状态
								.getBoolean("is_expiration")); // 是否已过期
						SharedPrefsUtil.setServiceActivationTime(activity.context, serviceObj
								.getString("expiration_date")); //过期时间
						SharedPrefsUtil.setServiceActivationPhone(activity.context, serviceObj
								.getString("phone")); //电话号码
						
					}else{
						// With no services only the expiration time is reset, to an empty string;
						// the activation flag and phone keep their earlier values.
						SharedPrefsUtil.setServiceActivationTime(activity.context, "");
					}
					// On success the member's services are fetched again, which reports the result.
					TellServiceActivity.runServiceTask(activity);
					Log.e("muk", "发送激活码成功...");
				} else {
					// The err_code becomes msg.what, so TellServiceHandler picks a text per known
					// code and uses its default for any other.
					TellServiceActivity.sendHandlerMessage(activity, errorCode, errorMsg);
					Log.e("muk", "发送激活码\t失败...");	
				}	
			   } else {
				TellServiceActivity.sendHandlerMessage(activity, 200, null);
			   }
			} catch (JSONException e) {
				TellServiceActivity.sendHandlerMessage(activity, 200, null);
			}
	}

}
