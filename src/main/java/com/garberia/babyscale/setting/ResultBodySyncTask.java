package com.garberia.babyscale.setting;

import android.util.Log;

import com.garberia.util.DateUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 与服务器同步body数据，并将返回的数据写入数据库
final class ResultBodySyncTask implements Runnable {
	final ResultActivity activity;
	ResultBodySyncTask(ResultActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public void run() {
		// The request sends the client key, the member id and every local body row from
		// syncBodyAll.
		HashMap params2 = new HashMap();
		params2.put("clientKey",SharedPrefsUtil.getClientKey(activity.context));
		params2.put("memberId",SharedPrefsUtil.getMemberId(activity.context));
		params2.put("data", activity.syncBodyAll());
		Log.v("AcResult::2", "body Sync start");
		// This call returns the reply synchronously, so it must not run on the UI thread. A null
		// reply ends with the save error.
		String jsonValue2 = WebServiceClient.callService("Sync", params2);
		if (jsonValue2 != null) {
			Log.v("AcResult::3", "得到服务器的返回值");
			JSONObject jsonObject2;
			try {
			jsonObject2 = new JSONObject(jsonValue2);
			int errCode = jsonObject2.getInt("err_code");
			String errMsg = jsonObject2.getString("msg");
			// err_code 0 means success. Any other code passes the server's msg on as an error.
			if(errCode==0){
				JSONObject dataObject = jsonObject2.getJSONObject("data");
				JSONArray jsonArray = dataObject.getJSONArray("body");
				Log.v("AcResult::3", "同步过程无错误  body信息" + jsonArray.toString());
				// The server timestamp is kept as the last sync time only after a successful
				// reply.
				ResultActivity.lastSyncTime = dataObject.getString("timestamp");
				for (int i = 0; i < jsonArray.length(); i++) {
					BodyDB body = new BodyDB();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					body.setBodyID(jsonObject.getString("body_id"));
					body.setFamilyID(jsonObject.getInt("family_id"));
					body.setWeight((float) jsonObject.getDouble("weight"));
					body.setResistance(jsonObject.getInt("resistance"));
					body.setHeight(jsonObject.getInt("height"));
					body.setAge(jsonObject.getInt("age"));
					// Any gender value other than 1 is stored as 0.
					body.setGender((jsonObject.getInt("gender") == 1) ? 1 : 0);
					body.setWaistline(jsonObject.getInt("waistline"));
					body.setHipline(jsonObject.getInt("hipline"));
					body.setRecordDate(DateUtil.stripMillis(jsonObject.getString("record_date")));
					body.setCreatedDate(DateUtil.stripMillis(jsonObject.getString("created_date")));
					body.setUpdatedDate(DateUtil.stripMillis(jsonObject.getString("updated_date")));
					body.setIsDeleted(jsonObject.getBoolean("is_deleted") ? 1 :0);
					// Rows are added to the static bodyList, which is not cleared here, so
					// ResultActivity empties it before each sync.
					ResultActivity.bodyList.add(body);
				}
				Log.v("AcResult::4", "bodys" + ResultActivity.bodyList.toString());
				// A batch that failed is a save error, and the previous sync point stays.
				if (!activity.bodyDao.saveAll(ResultActivity.bodyList)) {
					activity.sendResultMessage(ResultActivity.MSG_ERROR);
					return;
				}
				SharedPrefsUtil.setLocalTime(activity.context, DateUtil.currentDateTime());
				SharedPrefsUtil.setTime(activity.context, ResultActivity.lastSyncTime);
				List bodyTable = activity.bodyDao.findAll();
				Log.v("AcResult::5", "数据库里body的大小："+bodyTable.size());				
				Log.v("AcResult::5", "数据库里body的内容："+bodyTable.toString());
				activity.sendResultMessage(ResultActivity.successCode);
				
			}else{
				activity.sendErrorMessage(ResultActivity.errorCode, errMsg);
			}
				
			} catch (JSONException e) {

				// A malformed reply, or one missing a field, prints the trace and ends with the save
				// error.
				e.printStackTrace();
				activity.sendResultMessage(ResultActivity.MSG_ERROR);
			}
			} else {
				activity.sendResultMessage(ResultActivity.MSG_ERROR);
			}
	}
}
