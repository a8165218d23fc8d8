/*
 * Starts login and family sync on background threads and holds the state those tasks share: the
 * context, the handler they post results to, the family list and DAO, and the retry counter. login
 * shows a progress dialog before starting LoginTask; fetchFamilies resets families to a new list
 * and then starts FamilySyncTask.
 */
package com.garberia.util.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.util.R;
import com.garberia.util.growth.FamilyDao;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.entity.Family;
import com.garberia.util.helper.CipherHelper;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.ui.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录接口和家庭信息同步功能
 */
public final class LoginManager {

	Context context;
	Handler handler;

	List families;
	FamilyDao familyDao;

	int retryCount;
	/**
	 * Message code both tasks send for a null or unreadable reply; it is static and mutable, so
	 * every instance shares it.
	 */
	static int retryWhat = 2000;
	private Activity activity;

	public LoginManager(Context context, Activity activity, Handler mHandler) {
		Log.e("jiekou_denglu", "jiekou_denglu: start");
		this.context = context;
		this.activity = activity;
		this.handler = mHandler;
		cipherHelper = new CipherHelper(activity);
		familyDao = new FamilyDaoImpl(context);
		retryCount = 0;
	}
	
	/**
	 * 登录接口方法<br>
	 * 创建登录信息访问类对象<br> 
	 * -- 保存客户认证码,成员id，用户名<br> 
	 * -- 将服务信息添加到本地SharedPreferences中<br>
	 * @param userName 用户名
	 * @param password 用户密码
	 * @param loginIP 用户登录的IP地址
	 */
	public void login(final String userName, String password, final String loginIP) {
		try {
			Log.e("jiekou_denglu::login", "login: start1");
			ProgressDialogHelper.showDialog(context, R.string.waitting);
			System.out.println("我点击了登陆");
			ThreadStarter.startThread(new LoginTask(this, userName, password, loginIP));
		} catch (Exception e) {
			Log.e("test", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	CipherHelper cipherHelper;
	
	/**
	 * 根据用户信息查询家庭信息列表<br>
	 * 根据memberId获取所有的家庭信息 -- 线程同步
	 */
	public void fetchFamilies() {
		// This must run before FamilySyncTask starts because the task adds to this list; each
		// retry replaces the list as well.
		families = new ArrayList<Family>();
		try {
			ThreadStarter.startThread(new FamilySyncTask(this));
		} catch (Exception e) {

		}
	}
}
