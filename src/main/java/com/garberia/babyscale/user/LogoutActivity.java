/*
 * Logout screen with two buttons, each wired to a listener that holds this activity so it can call
 * back into it. syncBody hands the upload to LogoutSyncTask on a worker thread, and the call to
 * logout comes after that. logout wipes the account data in three places: the "babyscale"
 * preferences, the BS_Body table and the family and mother DAOs, plus config. It then shows a
 * toast and posts LogoutRunnable one second later.
 */
package com.garberia.babyscale.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garberia.babyscale.R;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.database.BabyDbHelper;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.ui.ProgressDialogHelper;

public class LogoutActivity extends MyActivity {

	// 注销布局
	LinearLayout logoutLayout;
	// 注销按钮
	private Button logoutButton;
	// 取消按钮
	private Button cancelButton;

	/** 注销：清除本地保存的用户信息 */
	void logout() {
		// Mode 0 is Context.MODE_PRIVATE. Each key below gets its own edit() and commit(), so each
		// write is saved synchronously before the next one starts, and a failure partway leaves
		// the earlier keys already cleared.
		SharedPreferences sp = context.getSharedPreferences("babyscale", 0);
		sp.edit().putInt("memberId", -1).commit();
		sp.edit().putInt("motherId", -1).commit();
		sp.edit().putString("userName", null).commit();
		sp.edit().putString("clientKey", null).commit();
		sp.edit().putBoolean("ServiceActivation", false).commit();
		sp.edit().putString("ServiceActivationtime", "").commit();
		sp.edit().putString("ServiceActivationphone", "").commit();
		sp.edit().putBoolean("IsFirstOpenMain", true).commit();
		sp.edit().putBoolean("IsFirstOpenMother", true).commit();
		// The records were uploaded by syncBody; the next account starts from none.
		sp.edit().remove("local_time").remove("time").commit();
		BabyDbHelper.deleteAll("BS_Body");
		familyDao.deleteAll();
		motherDao.deleteAll();
		config.clearUser();
		showToast(2131099946);
		// new Handler() binds to the looper of the calling thread, so logout must run on a thread
		// with a looper. LogoutRunnable runs 1000 ms after the toast is shown.
		new Handler().postDelayed(new LogoutRunnable(this), 1000L);
	}

	/** 注销前把本地记录同步到服务器，完成后在主线程注销 */
	void syncBody() {
		// The sync runs off the UI thread, so this method returns at once and does not call logout
		// itself.
		ThreadStarter.startThread(new LogoutSyncTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_logout_activity);
		// initListener is called by hand after setContentView because its findViewById calls need
		// the inflated layout.
		initListener();
	}
	
	@Override
	protected final void initListener() {
		logoutButton = (Button) findViewById(R.id.logout_btn);
		logoutLayout = (LinearLayout) findViewById(R.id.logout_btn_layout);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		
		cancelButton.setOnClickListener(new LogoutCancelClickListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}
}
