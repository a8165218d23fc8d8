/*
 * Saves SelectMotherInfoActivity's family4 profile and, for flags other than 1, loads the body
 * records the server returns into the local database. Results reach the screen only through
 * activity.showResultMessage. The avatar step passes family4's new avatar name on to the save
 * step, and the save step's saved flag decides whether Sync runs. Sync results also go into
 * SelectMotherInfoActivity's static tempKey and tempList fields and into the sync times stored by
 * SharedPrefsUtil.
 */
package com.garberia.babyscale.user.family;

import android.util.Base64;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.util.DateUtil;
import com.garberia.util.FileUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.StreamUtil;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.net.WebServiceClient;
import com.garberia.util.ui.ProgressDialogHelper;
import com.garberia.util.media.ImageStorage;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the mother profile in up to three calls, in order: avatar upload, AddFamily or SetFamily,
 * then a body-record Sync whenever flag is not 1 and the profile was saved.
 */
final class SaveMotherInfoTask implements Runnable {
	final SelectMotherInfoActivity activity;

	SaveMotherInfoTask(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			// Only a non-null avatarBitmap triggers the upload. The bytes come from the file named
			// by family4's avatar, not from the bitmap, and Base64 DEFAULT puts line breaks into
			// the text that is sent.
			if (activity.avatarBitmap != null) {
				byte[] photoStream = Base64.encode(
						StreamUtil.readAllBytes(new FileInputStream(
								ImageStorage.directory + "/"
										+ this.activity.family4.getAvatar())),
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
						// The server name must be set before the rename, because renameFile takes
						// its new name from getAvatar; the local file avatarFileName then ends up
						// under the server's name.
						activity.family4.setAvatar(uploadPhotoData
								.getString("name"));
						FileUtil.renameFile(ImageStorage.directory,
								activity.avatarFileName, this.activity.family4
										.getAvatar());
					} else {
						int errcode = uploadPhotojson.getInt("err_code");
						String msg = uploadPhotojson.getString("msg");
						activity.showResultMessage(errcode, msg);
					}
				} else {
					Log.v("Semo::接口1", "返回值为空");
					activity.showResultMessage(1111110, "");
				}
			}
		} catch (Exception e) {
			// Failures while reading the file or parsing the reply are reported here, yet the
			// profile save below still runs.
			activity.showResultMessage(1111110, "");
		}

		String action;
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("memberId", SharedPrefsUtil.getMemberId(activity.context));
		reqParams
				.put("clientKey", SharedPrefsUtil.getClientKey(activity.context));
		reqParams.put("infoJson", activity.buildInfoJson());
		// Here flag 2 creates a family, while flags 0 and 1 update the existing one by familyId;
		// in BabyInfoSaveTask it is flag 1 that creates.
		if (this.activity.flag == 2) {
			action = "AddFamily";
		} else {
			// 需要设置familyId
			reqParams.put("familyId", this.activity.family4.getFamilyId());
			action = "SetFamily";
		}

		String resultStr = WebServiceClient.callService(action, reqParams);
		Log.v("Semo::接口2", "resultStr"+resultStr);
		// Set only when the save reply has ret 0, and read below to decide whether Sync runs.
		boolean saved = false;
		if (resultStr != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultStr);
				int ret = jsonObject.getInt("ret");
				if (ret == 0) {
					Log.v("Semo::接口2", "提交成功"+resultStr);
					// updateById runs for every flag before the branch, including flag 2, where
					// family4 only gets its server id and is saved afterwards.
					activity.familyDao
							.updateById(this.activity.family4);
					if (activity.flag == 1) {
						this.activity.finishSaving();
						// Only flag 1 reports success at this point; the other flags report it
						// after Sync.
						activity.showResultMessage(0,
								R.string.Ac_Toast_MemberInfoSaveSuccess);
					} else if (activity.flag == 2) {
						JSONObject data = jsonObject.getJSONObject("data");
						int familyId = data.getInt("family_id");
						this.activity.family4.setFamilyId(familyId);

						this.activity.family4.setMemberId(SharedPrefsUtil
								.getMemberId(activity.context));
						this.activity.familyDao
								.save(this.activity.family4);

						this.activity.finishSaving();
					} else if (activity.flag == 0) {
						this.activity.finishSaving();
					}
					saved = true;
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
		} else {

			// An empty reply is reported for every flag, and no Sync follows.
			activity.showResultMessage(1111110, "");
			Log.e("Ac::SeMoIn", "提交失败：服务器返回为空");
		}
		
		// 孕妈同步bodys
		if (activity.flag != 1 && saved) {
			// Sync runs for flags 0 and 2 once the profile is saved. It sends buildBodyJson
			// together with the credentials.
			String action2;
			Map<String, Object> reqParams2 = new HashMap<String, Object>();
			reqParams2.put("clientKey", SharedPrefsUtil
					.getClientKey(activity.context));
			reqParams2.put("memberId", SharedPrefsUtil
					.getMemberId(activity.context));
			reqParams2.put("data", activity.buildBodyJson());
			action2 = "Sync";
			Log.v("Semo::2", "body Sync start");
			String resultStr2 = WebServiceClient.callService(action2, reqParams2);
			if (resultStr2 != null) {
				Log.v("Semo::3", "得到服务器的返回值");
				try {
					JSONObject jsonObject = new JSONObject(resultStr2);
					// Sync replies are judged by err_code, not ret. Reading msg throws if the key
					// is missing, and that is handled like any other parse failure.
					int ret = jsonObject.getInt("err_code");
					jsonObject.getString("msg");

					if (ret == 0) {
						JSONObject dataObject = jsonObject
								.getJSONObject("data");
						JSONArray list = dataObject.getJSONArray("body");
						Log.v(
								"Semo::3",
								"同步过程无错误  body信息"
										+ list
												.toString());
						// On each successful Sync the server timestamp and the newly parsed list
						// replace the previous values in these static fields.
						SelectMotherInfoActivity.tempKey = dataObject
								.getString("timestamp");
						SelectMotherInfoActivity.tempList = new ArrayList<BodyDB>();
						// Each entry maps straight into a BodyDB: weight is narrowed to float,
						// gender 1 is kept and any other value is stored as 0, is_deleted true is
						// stored as 1, and the three dates pass through DateUtil.stripMillis. A
						// missing key throws and aborts the whole batch before anything is saved.
						for (int i = 0; i < list.length(); i++) {
							BodyDB tempBody = new BodyDB();
							JSONObject object = list.getJSONObject(i);
							tempBody.setBodyID(object.getString("body_id"));
							tempBody.setFamilyID(object.getInt("family_id"));
							tempBody.setWeight((float) object
									.getDouble("weight"));
							tempBody.setResistance(object.getInt("resistance"));
							tempBody.setHeight(object.getInt("height"));
							tempBody.setAge(object.getInt("age"));
							tempBody.setGender(object.getInt("gender") == 1 ? 1
									: 0);
							tempBody.setWaistline(object.getInt("waistline"));
							tempBody.setHipline(object.getInt("hipline"));
							tempBody.setRecordDate(DateUtil.stripMillis(object
									.getString("record_date")));
							tempBody.setCreatedDate(DateUtil.stripMillis(object
									.getString("created_date")));
							tempBody.setUpdatedDate(DateUtil.stripMillis(object
									.getString("updated_date")));
							tempBody.setIsDeleted(object
									.getBoolean("is_deleted") ? 1 : 0);

							SelectMotherInfoActivity.tempList.add(tempBody);
						}
						Log
								.v(
										"Semo::4",
										"bodys"
												+ SelectMotherInfoActivity.tempList
														.toString());
						// Both times are stored only after the records are saved, so if the batch
						// fails, the previous sync point stays in place.
						if (!activity.bodyDao
								.saveAll(SelectMotherInfoActivity.tempList)) {
							activity.showResultMessage(1111110, "");
							return;
						}
						// The device clock and the server timestamp are stored as two separate
						// values.
						String clientLocalTime = DateUtil.currentDateTime();
						SharedPrefsUtil.setLocalTime(activity.context,
								clientLocalTime);
						SharedPrefsUtil.setTime(activity.context,
								SelectMotherInfoActivity.tempKey);

						// The reload only feeds the log of the stored count and contents.
						List<BodyDB> bodys2 = activity.bodyDao
								.findAll();
						Log.v("Semo::5", "数据库里body的大小："
								+ bodys2.size());
						Log.v("Semo::5", "数据库里body的内容：" + bodys2.toString());

						activity.showResultMessage(0,
								R.string.Ac_Toast_MemberInfoSaveSuccess);
					} else {
						// A non-zero err_code is reported with an empty message.
						activity.showResultMessage(ret, "");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.showResultMessage(1111110, "");
				}
			} else {
				// A null Sync reply only dismisses the progress dialog, even though the profile
				// itself was already saved.
				ProgressDialogHelper.dismissDialog();
			}
					
		}
		
	}
}
