/*
 * Base class for the app's activities. onCreate stores this as activity and context, casts the
 * application context to Config and builds one of each DAO, which subclasses then use through the
 * fields. It also hides the title bar, registers with ActivityCollector until onDestroy, and
 * reports resume and pause to MobclickAgent. openActivity and openActivityWithExtra start another
 * activity with a right-to-left transition, while finish picks its exit transition from
 * animationType. The empty init and refresh hooks are for subclasses to override; nothing in this
 * class calls them.
 */
package com.garberia.util.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import com.garberia.util.Config;
import com.garberia.util.Logger;
import com.garberia.util.R;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;
import com.garberia.util.growth.standard.BodyDaoImpl;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.growth.standard.GravidDaoImpl;
import com.garberia.util.growth.standard.GrowthStandard;
import com.garberia.util.growth.standard.MotherDaoImpl;
import com.umeng.analytics.MobclickAgent;

public class MyActivity extends Activity {
	/**
	 * family and mother are not assigned in this class; subclasses fill them.
	 */
	protected Family family;
	protected Mother mother;
	protected GravidDaoImpl gravidDao;
	public BodyDaoImpl bodyDao;
	// 对接数据库的接口
	public GrowthStandard pointDao;
	public FamilyDaoImpl familyDao;
	public MotherDaoImpl motherDao;
	public Handler handler;
	
	public Activity activity;
	public Context context;
	public Config config;
	/**
	 * Replaced by each open call, so it holds only the last intent started from this activity.
	 */
	protected Intent intent;
	/**
	 * Chooses the exit transition in finish; -1 and any value outside 1 to 4 use the left-to-right
	 * pair, the same as 2.
	 */
	protected int animationType = -1;

	/**
	 * 初始化数据
	 */
	protected void initData() {

	}

	/**
	 * 初始化视图
	 */
	protected void initView() {

	}

	/**
	 * 初始化监听器,绑定事件
	 */
	protected void initListener() {

	}

	/**
	 * 刷新视图
	 */
	protected void refreshView() {

	}

	/**
	 * 初始设置
	 */
	protected void initSettings() {

	}

	/**
	 * 弹出Toast提示信息
	 * 
	 * @param resId
	 *            资源文件中的id
	 */
	public final void showToast(int resId) {
		Toast.makeText(MyActivity.this, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 弹出Toast提示信息
	 * 
	 * @param msg
	 *            字符串信息
	 */
	public final void showToast(String msg) {
		Toast.makeText(MyActivity.this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 返回当前版本信息
	 * 
	 * @return 版本信息字符串
	 */
	protected final String getVersionName() {
		PackageManager manager = this.getPackageManager();
		PackageInfo info;
		String version;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
			// For a versionName of "2.3" this yields "v2.3"; a missing package falls back to
			// "v1.0".
			version = "v" + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			version = "v1.0";
		}
		return version;
	}

	/**
	 * 弹出一个Activity
	 * 
	 * @param _class
	 *            Activity类
	 * @param isFinished
	 *            是否结束当前页面
	 */
	public final void openActivity(Class _class, Boolean isFinished) {
		intent = new Intent();
		// context is set in onCreate, so this must not run before it.
		intent.setClass(context, _class);
		startActivity(intent);
		// A null isFinished throws here when it is unboxed.
		if (isFinished) {
			finish();
		}
		// This runs after finish, so it replaces the exit transition that finish chose from
		// animationType.
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	/**
	 * 弹出一个Activity，附加一个参数
	 * 
	 * @param _class
	 *            Activity类
	 * @param keyName
	 *            参数键值名称
	 * @param keyValue
	 *            参数键值内容
	 * @param isFinished
	 *            是否结束当前页面
	 */
	public final void openActivityWithExtra(Class _class, String keyName,
			int keyValue, Boolean isFinished) {
		intent = new Intent();
		intent.setClass(context, _class);
		// Only an int extra is sent, and the target reads it under keyName.
		intent.putExtra(keyName, keyValue);
		startActivity(intent);
		if (isFinished) {
			finish();
		}
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	/**
	 * 向当前线程发送消息
	 * 
	 * @param message
	 *            消息内容
	 */
	public final void sendHandlerMessage(Object message) {
		Message msg = new Message();
		// Every message sent from here has what set to 2 and the payload in obj; while handler is
		// null the message is dropped without error.
		msg.what = 2;
		msg.obj = message;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * 结束页面，并按animationType播放页面切换动画
	 */
	@Override
	public void finish() {
		// Transitions are set after super.finish so they apply to this exit; animationType 3, for
		// example, pairs budong with out_toptobottom.
		super.finish();
		switch (animationType) {
		case 1:
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case 2:
			overridePendingTransition(R.anim.in_lefttoright, R.anim.out_lefttoright);
			break;
		case 3:
			overridePendingTransition(R.anim.budong, R.anim.out_toptobottom);
			break;
		case 4:
			overridePendingTransition(R.anim.budong, R.anim.out_scale_right_top);
			break;
		default:
			overridePendingTransition(R.anim.in_lefttoright, R.anim.out_lefttoright);
			break;
		}
		Logger.info("test", "anim::" + animationType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		context = this;
		// Throws ClassCastException unless the application class is a Config.
		config = (Config) getApplicationContext();
		bodyDao = new BodyDaoImpl(MyActivity.this);
		pointDao = new GrowthStandard(MyActivity.this);
		familyDao = new FamilyDaoImpl(MyActivity.this);
		motherDao = new MotherDaoImpl(MyActivity.this);
		gravidDao = new GravidDaoImpl(MyActivity.this);
		// requestWindowFeature only works before content is added, so subclasses must call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Paired with removeActivity in onDestroy.
		ActivityCollector.addActivity(activity);
	};

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause, so each resume report has a matching pause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.removeActivity(activity);
	}
}
