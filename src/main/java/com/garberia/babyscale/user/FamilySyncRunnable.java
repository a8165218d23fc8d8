/*
 * Runs a background sync in two web service requests, both keyed by the stored client key and
 * member id. The first fetches the member's families, starts photo downloads for those with an
 * avatar, and replaces the local family table with them. The second sends the local body records
 * built by LoadPage.buildBodyJson, keeps the returned records in LoadPage.cachedList and the body
 * table, and records the sync point. Results reach the page through sendFinishMessage or
 * sendDataMessage. A null reply calls loadBodyData again while page.retryCount is below 5, and any
 * reply to the second request resets retryCount to 0.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.DateUtil;
import com.garberia.util.HandlerUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.net.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FamilySyncRunnable implements Runnable {
    /**
     * The page supplies the context, both DAOs, the pendingItems list and the retryCount that this
     * run reads and changes.
     */
    final LoadPage page;

    FamilySyncRunnable(LoadPage page) {
        this.page = page;
    }

    /**
     * 同步信息
     */
    @Override
    public final void run() {
        Log.v("Ac::Load", "Sync Start!");
        Log.v("Ac::Load", "SharedPreferencesUtil.getCilenKey(context)");
        Log.v("Ac::Load", "SharedPreferencesUtil.getMemberId(context)" + SharedPrefsUtil.getMemberId(this.page.context));

        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("clientKey", SharedPrefsUtil.getClientKey(this.page.context));
        map.put("memberId", SharedPrefsUtil.getMemberId(this.page.context));

        //第一次同步：获取服务器上本设备用户的家人，然后推到本地数据库，返回null或服务器上的家人
        String result_member = WebServiceClient.callService("GetFamiliesByMemberId", map);
        Log.v("Ac::Load::SynchronousFamilyThread", "Sync result::" + result_member);
        // A null reply means the service gave no answer. A non-null reply must be JSON with
        // err_code and msg, or the JSONException below is only printed and the body request still
        // runs.
        if (null != result_member) {
            try {
                JSONObject jsonObject = new JSONObject(result_member);
                int err_code = jsonObject.getInt("err_code");
                String msg = jsonObject.getString("msg");
                Log.v("Ac::Load::SynchronousFamilyThread", "Sync err_code" + err_code + "msg" + msg);
                if (err_code == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray jsonarray = data.getJSONArray("families");
                    // Each entry becomes a Family tied to the current member id. A missing key
                    // throws JSONException inside the loop, which happens before deleteAll, so the
                    // local table is left as it was.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        Family family = new Family();
                        JSONObject jsonObj = jsonarray.getJSONObject(i);
                        family.setAvatar(jsonObj.getString("avatar"));    //pic
                        family.setName(jsonObj.getString("name"));
                        family.setFamilyId(jsonObj.getInt("id"));
                        family.setGender(jsonObj.getInt("gender"));
                        family.setBirthday(jsonObj.getString("birthday"));
                        family.setWeight((float) jsonObj.getDouble("weight"));
                        family.setHeight(jsonObj.getInt("height"));
                        family.setMemberId(SharedPrefsUtil.getMemberId(this.page.context));

                        // 下载并保存照片
                        if (!"".equals(jsonObj.getString("avatar"))) {
                            LoadPage.downloadPhoto(SharedPrefsUtil.getMemberId(this.page.context), jsonObj.getString("avatar"));
                        }
                        // Families are gathered in the page's pendingItems list, which this method
                        // appends to without clearing it first.
                        this.page.pendingItems.add(family);
                    }

                    // The old rows are deleted only after the whole list has parsed. Message 17
                    // goes to the main handler between the delete and the save.
                    this.page.familyDao.deleteAll();
                    HandlerUtil.sendMessage(17, this.page.config.getMainHandler(), null);
                    this.page.familyDao.saveAll(this.page.pendingItems);
                } else {
                    Log.e("Ac::Load::SynchronousFamilyThread", "GetFamiliesByMemberId 服务器返回错误" + msg);
                    // A service error passes msg to the page, but the body request below still
                    // runs.
                    this.page.sendDataMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no reply and fewer than 5 retries, loadBodyData is called again and the counter
            // is raised. In both branches control falls through to the body request.
            if (this.page.retryCount < 5) {
                // 获取不到服务器信息时重试，最多5次
                this.page.loadBodyData();
                this.page.retryCount++;
            } else {
                Log.e("Ac::Load::Sync", "获取不到服务器信息");
                Log.e("Ac::Load::SynchronousFamilyThread", "GetFamiliesByMemberId 返回为空");
            }
        }

        // 第二次请求：同步body记录
        HashMap<String, Object> map_body = new HashMap<String, Object>();
        map_body.put("clientKey", SharedPrefsUtil.getClientKey(this.page.context));
        map_body.put("memberId", SharedPrefsUtil.getMemberId(this.page.context));
        // The data field carries the local body records serialised by buildBodyJson.
        map_body.put("data", LoadPage.buildBodyJson(this.page));
        Log.v("Ac::Load::2", "body Sync start");
        String result_body = WebServiceClient.callService("Sync", map_body);
        if (null != result_body) {
            Log.v("Ac::Load::3", "得到服务器的返回值");
            // Any reply, even an error reply, resets the counter, so later failures get five more
            // tries.
            this.page.retryCount = 0;
            try {
                JSONObject jsonObject = new JSONObject(result_body);
                int err_code = jsonObject.getInt("err_code");
                String msg = jsonObject.getString("msg");
                if (err_code == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // 解析并把服务器返回的body信息存进缓存List
                    JSONArray jsonarray = data.getJSONArray("body");
                    Log.v("Ac::Load::3", "同步过程无错误  body信息" + jsonarray.toString());
                    // The server timestamp is kept in serverTimestamp and is later saved with
                    // setTime, next to the local time of this sync.
                    LoadPage.serverTimestamp = data.getString("timestamp");

                    // 设置缓存List
                    LoadPage.cachedList = new ArrayList<BodyDB>();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        BodyDB body = new BodyDB();
                        JSONObject jsonObj = jsonarray.getJSONObject(i);
                        body.setBodyID(jsonObj.getString("body_id"));
                        body.setFamilyID(jsonObj.getInt("family_id"));
                        body.setWeight((float) jsonObj.getDouble("weight"));
                        body.setResistance(jsonObj.getInt("resistance"));
                        body.setHeight(jsonObj.getInt("height"));
                        body.setAge(jsonObj.getInt("age"));

                        int intGender = jsonObj.getInt("gender");
                        // Any gender value other than 1 is stored as 0; for example, a value of 2
                        // becomes 0.
                        body.setGender(intGender == 1 ? 1 : 0);
                        body.setWaistline(jsonObj.getInt("waistline"));
                        body.setHipline(jsonObj.getInt("hipline"));
                        // The three dates pass through DateUtil.stripMillis before they are
                        // stored.
                        body.setRecordDate(DateUtil.stripMillis(jsonObj.getString("record_date")));
                        body.setCreatedDate(DateUtil.stripMillis(jsonObj.getString("created_date")));
                        body.setUpdatedDate(DateUtil.stripMillis(jsonObj.getString("updated_date")));
                        // The boolean is_deleted flag is stored as 1 for true and 0 for false.
                        body.setIsDeleted(jsonObj.getBoolean("is_deleted") ? 1 : 0);
                        LoadPage.cachedList.add(body);
                    }
                    Log.v("Ac::Load::4", "bodys" + LoadPage.cachedList.toString());

                    // 存进数据库
                    // A batch that failed keeps the previous sync point, so the next sync fetches
                    // the records again.
                    if (page.bodyDao.saveAll(LoadPage.cachedList)) {
                        SharedPrefsUtil.setLocalTime(this.page.context, DateUtil.currentDateTime());
                        SharedPrefsUtil.setTime(this.page.context, LoadPage.serverTimestamp);
                    }
                    // The table is read back here only to feed the two log lines.
                    List<BodyDB> bodyDBList = page.bodyDao.findAll();
                    Log.v("Ac::Load::5", "数据库里body的大小：" + bodyDBList.size());
                    Log.v("Ac::Load::5", "数据库里body的内容：" + bodyDBList.toString());
                    // Finish is sent whether or not the batch save succeeded.
                    this.page.sendFinishMessage();
                } else {
                    Log.e("Ac::Load::SynchronousFamilyThread", "Sync 服务器返回错误" + msg);
                    this.page.sendDataMessage(msg);
                }
                // Returning here keeps control out of the no-reply branch below.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that cannot be read: go on with the records kept on the phone.
                this.page.sendFinishMessage();
                return;
            }
        } else {
            // This follows the same retry rule as the family request. At 5 or more retries the
            // page finishes with the records already kept on the phone.
            if (this.page.retryCount < 5) {
                // 获取不到服务器信息时重试，最多5次
                this.page.loadBodyData();
                this.page.retryCount++;
            } else {
                Log.e("Ac::Load::Sync", "获取不到服务器信息");
                Log.e("Ac::Load::SynchronousFamilyThread", "Sync 返回为空");
                // The server cannot be reached: go on with the records kept on the phone.
                this.page.sendFinishMessage();
            }
            return;
        }
    }
}
