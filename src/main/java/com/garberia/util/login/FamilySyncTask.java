/*
 * Runs on a worker thread started by LoginManager.fetchFamilies and loads the member's families
 * from the GetFamiliesByMemberId service. It reads clientKey and memberId from shared preferences
 * and parses each entry into a Family that is added to the owner's families list. For a non-empty
 * avatar it starts a download, then replaces all stored families with the list and sends message
 * 18 to the owner's handler. All state lives on the LoginManager: families, familyDao, handler and
 * retryCount.
 */
package com.garberia.util.login;

import android.os.Message;
import android.util.Log;

import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.entity.Family;
import com.garberia.util.helper.PhotoDownloader;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步家庭信息，失败时重试
 */
final class FamilySyncTask implements Runnable{
	final LoginManager owner;

	FamilySyncTask(LoginManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Log.v("MaAc::", "Sync Start!");
		Log.v("MaAc::", "SharedPreferencesUtil.getCilenKey(context)"
				+ SharedPrefsUtil.getClientKey(owner.context));
		Log.v("MaAc::", "SharedPreferencesUtil.getMemberId(context)"
				+ SharedPrefsUtil.getMemberId(owner.context));
		HashMap params = new HashMap();
		params.put("clientKey", SharedPrefsUtil.getClientKey(owner.context));
		params.put("memberId", SharedPrefsUtil.getMemberId(owner.context));
		String resultStr = WebServiceClient.callService("GetFamiliesByMemberId",
				params);

		Log.v("MainActivity::SynchronousFamilyThread", "Sync result::"
				+ resultStr);
		// Only a null result retries; a nonzero err_code sends no message and does not retry, and a
		// reply that cannot be read is reported as a network failure.
		if (resultStr != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultStr);
				int err_code = jsonObject.getInt("err_code");
				Log.v("MaAc",
						(new StringBuilder("Sync err_code"))
								.append(err_code)
								.append("msg")
								.append(jsonObject.getString("msg"))
								.toString());
				if (err_code == 0) {
					// 解析json字符串，得到家庭列表
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONArray familyArray = dataObj.getJSONArray("families");
					for (int i = 0; i <familyArray.length(); i++) {
						Family temp = new Family();
						JSONObject fobj = familyArray.getJSONObject(i);
						temp.setAvatar(fobj.getString("avatar"));
						temp.setName(fobj.getString("name"));
						temp.setFamilyId(fobj.getInt("id"));
						temp.setGender(fobj.getInt("gender"));
						temp.setBirthday(fobj.getString("birthday"));
						temp
								.setWeight((float) fobj
										.getDouble("weight"));
						temp.setHeight(fobj.getInt("height"));
						temp.setMemberId(SharedPrefsUtil
								.getMemberId(owner.context));
						// An empty avatar string skips the download, but the empty value is still
						// stored on the Family.
						if (!"".equals(fobj.getString("avatar"))) {
							PhotoDownloader.downloadPhotoIfMissing(SharedPrefsUtil
									.getMemberId(owner.context), fobj
									.getString("avatar"));
						}
						owner.families.add(temp);
					}
					// Deleting before saving makes the stored set match this reply exactly instead
					// of merging it with older rows.
					owner.familyDao.deleteAll();
					owner.familyDao.saveAll(owner.families);
					Message message = new Message();
					message.what = 18;
					owner.handler.sendMessage(message);
					// If parsing fails partway through the loop, the catch posts retryWhat after
					// some families may already be in owner.families but before anything is saved.
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Message message = new Message();
				message.what = LoginManager.retryWhat;
				owner.handler.sendMessage(message);
			}
		} else {
			// Retries while retryCount is below 5. fetchFamilies starts a fresh thread with a new
			// empty list before retryCount is incremented, so the count rises only after the next
			// attempt has been launched.
			if (owner.retryCount < 5) {
				owner.fetchFamilies();
				owner.retryCount++;
			}
			Log.v("MainActivity::SynchronousFamilyThread",
					"GetFamiliesByMemberId 返回为空");
		}
	}
}
