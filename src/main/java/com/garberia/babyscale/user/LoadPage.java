/*
 * Splash screen that picks the next screen and, when it can, syncs body data first. With a missing
 * client key, member id or user name, or no mother id, it chooses InitActivity and posts a
 * LoadPageRunnable 1.5 seconds later. With all present it chooses MainActivity: offline it opens
 * it at once, online it starts a sync thread through loadBodyData. Static helpers download member
 * photos into ImageStorage.photoDir and turn stored body records into a JSON string, and
 * sendDataMessage and sendFinishMessage report to the handler set in initSettings.
 */
package com.garberia.babyscale.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.media.ImageStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载页
 * 
 */
public class LoadPage extends MyActivity {

    /**
     * Set in onCreate before any delayed or background step is started.
     */
    Class nextActivity;

    int retryCount = 0;

    static String serverTimestamp;

    static List cachedList;

    /**
     * Replaced with an empty list on each loadBodyData call.
     */
    List pendingItems;

    public static void downloadPhoto(final int bodyId, final String imageUrl) {

        // Folder
        File photoFolder = ImageStorage.photoDir;
        if (!photoFolder.exists()) {
            photoFolder.mkdirs();
        }

        // File
        File photoFile = new File(photoFolder + "/" + imageUrl);
        // Names that resolve outside the photo folder, such as one that climbs with .., are
        // dropped before any download.
        if (!isInPhotoDir(photoFile)) {
            return;
        }
        boolean isPhotoFileExist = photoFile.exists();
        // An existing file is never downloaded again, so the file name alone acts as the cache
        // key.
        if (!isPhotoFileExist) {
            // The base comes from the babyscale.photoUrl system property, with a built-in default.
            // The URL is base, then bodyId, a slash and imageUrl; example: body 7 and a.jpg give
            // base7/a.jpg.
            String fullUrl = System.getProperty("babyscale.photoUrl", "http://photos.example/upload/member_photos/") + bodyId
                    + "/" + imageUrl;
            // The returned bitmap is discarded; only the saved file matters. This blocks on the
            // network, so it must run off the UI thread.
            downloadBitmap(fullUrl, imageUrl);
        }
    }

    private static boolean isInPhotoDir(File file) {
        try {
            String base = ImageStorage.photoDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // Appending the separator makes a sibling such as photos2 fail the prefix test against
            // photos. Canonical paths resolve .. and symbolic links first.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder.
            return false;
        }
    }

    private static Bitmap downloadBitmap(String url, String filename) {
        Bitmap bitmap = null;
        try {
            URL ul = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) ul.openConnection();
            conn.setRequestMethod("GET");
            // Only the connect timeout is set; reads use the connection's default.
            conn.setConnectTimeout(5 * 1000);

            conn.connect();

            InputStream in = conn.getInputStream();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] by = new byte[1024];
            int len = -1;

            try {
                while ((len = in.read(by)) != -1) {
                    out.write(by, 0, len);
                }
            } finally {
                in.close();
                conn.disconnect();
            }

            byte[] data = out.toByteArray();
            out.close();
            // Payloads over 300 bytes decode at half width and height, a quarter of the pixels;
            // smaller ones decode at full size. Example: an 800x600 image decodes to 400x300.
            if (data.length > 300) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = 2; // 设置为原来的1/2
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                        options);
            } else {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }

            // Not an image: no file is opened or written, so the next check downloads it again.
            if (bitmap == null) {
                return null;
            }
            // 保存到图片目录中
            try {
                String path = ImageStorage.photoDir + "/" + filename;
                File file = new File(path);
                // A rejected path throws here, and the empty catch below swallows it, so the
                // bitmap is still returned but not saved.
                if (!isInPhotoDir(file)) {
                    throw new FileNotFoundException(path);
                }
                // createNewFile returns false for an existing file, and FileOutputStream then
                // overwrites it.
                file.createNewFile();
                FileOutputStream outStream = new FileOutputStream(file);
                // Saved as JPEG at quality 100 whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                outStream.close();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }
        } catch (Exception e0) {
            // Any other failure, such as a malformed URL or an HTTP error raised by
            // getInputStream, yields null.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 发送带数据的消息(what = 1)
     */
    void sendDataMessage(Object obj) {
        Message message = new Message();
        message.what = 1;
        message.obj = obj;
        // The handler is assigned at the end of onCreate; until then the message is dropped.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * 将本地body detail数据组装成JSON字符串
     */
    public static String buildBodyJson(MyActivity page) {
        List list = page.bodyDao.findByColumn(SharedPrefsUtil.getLocalTime(page.context));
        Log.v("AcMain::1", "ifc.findAllByTime:" + list.size() + list.toString());
        JSONArray array = new JSONArray();
        // Unchecked cast: every element must be a BodyDB, or the loop throws ClassCastException.
        for (BodyDB db : (List<BodyDB>) list) {
            Map map = new HashMap<>();
            map.put("body_id", db.getBodyID());
            map.put("family_id", db.getFamilyID());
            map.put("resistance", db.getResistance());
            map.put("weight", db.getWeight());
            map.put("height", db.getHeight());
            map.put("age", db.getAge());
            // Gender 1 is sent as 1; every other value, including 0, is sent as 2.
            map.put("gender", db.getGender() == 1 ? 1 : 2);
            map.put("waistline", db.getWaistline());
            map.put("hipline", db.getHipline());
            map.put("record_date", db.getRecordDate());
            map.put("created_date", db.getCreatedDate());
            map.put("updated_date", db.getUpdatedDate());
            map.put("is_deleted", db.getIsDeleted());
            array.put(new JSONObject(map));
        }
        // The result is one object with timestamp and body keys; an empty record list still gives
        // an empty body array.
        Map map = new HashMap<>();
        map.put("timestamp", SharedPrefsUtil.getTime(page.context));
        map.put("body", array);
        return new JSONObject(map).toString();
    }

    private void startDelayed() {
        // Built on the UI thread in onCreate, so LoadPageRunnable runs there 1500 ms later.
        new Handler().postDelayed(new LoadPageRunnable(this), 1500);
    }

    /**
     * 发送空消息(what = 0)
     */
    void sendFinishMessage() {
        Message message = new Message();
        message.what = 0;
        // Same null check as sendDataMessage: a message sent before initSettings is lost.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadpage);
        initView();
        // 判断connKey，memberId,mather
        Log.v("LoadPage::", "getCilenKey  "
                + SharedPrefsUtil.getClientKey(context) + "  getMemberId  "
                + SharedPrefsUtil.getMemberId(context) + " getUserName "
                + SharedPrefsUtil.getUserName(context));
        // A null client key or user name, or a member id of -1, each count as missing.
        if (SharedPrefsUtil.getClientKey(context) == null
                || SharedPrefsUtil.getMemberId(context) == -1
                || SharedPrefsUtil.getUserName(context) == null) {
            nextActivity = InitActivity.class;
            startDelayed();
        } else if (SharedPrefsUtil.getMotherId(context) != -1) {
            nextActivity = MainActivity.class;

            // 自动更新DB
            if (NetworkUtil.isNetworkAvailable(context)) {
                loadBodyData();// 开线程同步数据

            } else {
                openActivity(nextActivity, true);
            }
        } else {
            nextActivity = InitActivity.class;
            startDelayed();
        }
        // This runs after the branches above, so the sync thread or delayed runnable is already
        // started when the handler is set. Messages they send earlier are dropped by the null
        // checks.
        initSettings();
    }

    @Override
    protected final void initSettings() {
        handler = new LoadPageHandler(this);
    }

    /**
     * 加载页:同步body detail
     * */
    public final void loadBodyData() {
        // Any contents from an earlier call are discarded before the thread starts.
        pendingItems = new ArrayList();
        try {
            // If starting the thread throws, the exception is swallowed and nothing started here
            // moves the user on.
            ThreadStarter.startThread(new FamilySyncRunnable(this));
        } catch (Exception e) {

        }
    }
}
