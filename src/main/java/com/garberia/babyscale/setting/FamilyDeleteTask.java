package com.garberia.babyscale.setting;

import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class FamilyDeleteTask implements Runnable {
	final FamilyManageActivity activity;
	FamilyDeleteTask(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void run() {

		HashMap params = new HashMap();
		params.put("memberId", SharedPrefsUtil
				.getMemberId(activity.context));
		params.put("clientKey", SharedPrefsUtil
				.getClientKey(activity.context));
		// deleteFamilyId holds the server family id. deleteRowId holds the local row id that is
		// deleted below.
		params.put("familyId",
				activity.deleteFamilyId);
		String jsonValue = WebServiceClient.callService("DeleteFamily",
				params);
		if (jsonValue != null) {// 请求返回json数据
			try {
				JSONObject jsonObject = new JSONObject(jsonValue);
				int errCode = jsonObject.getInt("err_code");// 执行服务器命令结果，0为成功
				String msg = jsonObject.getString("msg");// 返回信息
				if (errCode == 0) {

					// The local row is removed only after the server confirms. Message 1 then
					// rebuilds the list.
					activity.familyDao.deleteById(activity.deleteRowId);
					activity.handler.sendEmptyMessage(1);
					Config.familyChanged = true;
				} else {// 删除失败
					Log.e("FamilyManageActivity::delete", "err_code = "
							+ errCode);
					Log.e("FamilyManageActivity::delete", "msg : " + msg);
					// Server errors send their msg as message 2, which shows it.
					activity.sendHandlerMessage(msg);// 显示错误信息
				}
			} catch (JSONException e) {// 解析json错误
				activity.handler.sendEmptyMessage(2);
				e.printStackTrace();
			}
		} else {// 请求失败
			// Message 2 with no obj shows the generic failure text.
			activity.handler.sendEmptyMessage(2);
		}

	}
}
