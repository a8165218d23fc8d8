/*
 * Saves a baby's family profile from BabyInfoActivity in two steps: an optional avatar upload,
 * then AddFamily or SetFamily with the activity's info JSON. Both steps read the member id and
 * client key from SharedPrefsUtil and report every outcome through activity.showResultMessage. The
 * upload can change family3's avatar name, but its failures never stop the profile save that
 * follows.
 */
package com.garberia.babyscale.user.family;

import android.util.Base64;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.FileUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.StreamUtil;
import com.garberia.util.net.WebServiceClient;
import com.garberia.util.ui.ProgressDialogHelper;
import com.garberia.util.media.ImageStorage;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class BabyInfoSaveTask implements Runnable {
	final BabyInfoActivity activity;

	BabyInfoSaveTask(BabyInfoActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			// The photo is read from the file named by family3's current avatar inside
			// ImageStorage.directory, not from avatarImage itself, and Base64 DEFAULT puts line
			// breaks into the encoded text that is sent.
			if (activity.avatarImage != null) {
				byte[] photoStream = Base64.encode(
						StreamUtil.readAllBytes(new FileInputStream(
								ImageStorage.directory + "/"
										+ this.activity.family3.getAvatar())),
						Base64.DEFAULT);
				Map<String, Object> uploadPhotoMap = new HashMap<String, Object>();
				uploadPhotoMap.put("memberId", SharedPrefsUtil
						.getMemberId(activity.context));
				uploadPhotoMap.put("clientKey", SharedPrefsUtil
						.getClientKey(activity.context));
				uploadPhotoMap.put("photoStream", new String(photoStream));
				String uploadPhotoResult = WebServiceClient.callService(
						"UploadPhoto", uploadPhotoMap);
				if (uploadPhotoResult != null) {
					Log.v("Semo::接口1", "有返回值");
					JSONObject uploadPhotojson = new JSONObject(
							uploadPhotoResult);
					if (uploadPhotojson.getInt("ret") == 0) {
						Log.v("Semo::接口1", "没有问题");
						JSONObject uploadPhotoData = uploadPhotojson
								.getJSONObject("data");
						// The server-assigned name must be set first, because the rename below
						// takes its target from getAvatar; the local file named avatarFileName
						// then takes that same name.
						activity.family3.setAvatar(uploadPhotoData
								.getString("name"));
						FileUtil.renameFile(ImageStorage.directory,
								activity.avatarFileName,
								this.activity.family3.getAvatar());
						activity.showResultMessage(50, activity.context
								.getResources().getString(2131099925));
					} else {
						int errcode = uploadPhotojson.getInt("err_code");
						String msg = uploadPhotojson.getString("msg");
						activity.showResultMessage(errcode, msg);
					}
				} else {
					Log.v("Semo::接口1", "返回值为空");
					activity.showResultMessage(1111110, "");
				}
			} else
				Log.w("Ac::BabyInfo::ensure", "bitmap为空,不调用接口1");
		} catch (Exception e) {
			// Any failure while reading the file or parsing the reply lands here, and control
			// still falls through to the profile save.
			activity.showResultMessage(1111110, "");
		}

		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("memberId", SharedPrefsUtil.getMemberId(activity.context));
		reqParams
				.put("clientKey", SharedPrefsUtil.getClientKey(activity.context));
		String registerJson = activity.buildInfoJson();
		reqParams.put("infoJson", registerJson);
		Log.v("BabyInfo::infojson", registerJson.toString());
		String action;
		// Flag 1 creates a family; every other flag updates the existing one whose id is sent as
		// familyId.
		if (this.activity.flag == 1) {
			action = "AddFamily";
		} else {
			reqParams.put("familyId", this.activity.family3.getFamilyId());
			action = "SetFamily";
		}
		// A null reply only dismisses the progress dialog and shows no result message.
		String resultStr = WebServiceClient.callService(action, reqParams);
		if (resultStr != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultStr);
				int ret = jsonObject.getInt("ret");
				if (ret == 0) {
					// On create, the server's family_id and the current member id are put on
					// family3 before it is saved locally, so the stored row matches the server; an
					// update goes through updateById instead.
					if (activity.flag == 1) {
						JSONObject data = jsonObject.getJSONObject("data");
						int familyId = data.getInt("family_id");
						this.activity.family3.setFamilyId(familyId);
						this.activity.family3.setMemberId(SharedPrefsUtil
								.getMemberId(activity.context));
						this.activity.familyDao
								.save(this.activity.family3);

					} else {
						this.activity.familyDao
								.updateById(this.activity.family3);
					}
					activity.showResultMessage(0,
							R.string.Ac_Toast_MemberInfoSaveSuccess);
				} else {
					int errcode = jsonObject.getInt("err_code");
					String msg = jsonObject.getString("msg");
					activity.showResultMessage(errcode, msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.showResultMessage(1111110, "");
			} catch (Exception e) {
				e.printStackTrace();
				activity.showResultMessage(1111110, "");
			}
		} else ProgressDialogHelper.dismissDialog();
	}
}
