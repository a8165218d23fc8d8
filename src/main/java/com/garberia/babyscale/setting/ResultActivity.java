/*
 * Shows one weighing result and lets the user save, delete or share it. initView takes the member,
 * weight, height and date from a stored record, the config or the intent. initData then draws
 * values and position bars, against growth-curve points for a baby or a fixed BMI range for the
 * mother. beforeSave, buildBodyDb, afterSave and confirmDelete are not called inside this class.
 * Saving and deleting both end in syncBodies, which uploads on a worker thread or, when offline,
 * sends MSG_SUCCESS straight to ResultHandler.
 */
package com.garberia.babyscale.setting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.other.IndicatorView;
import com.garberia.babyscale.user.LoadPage;
import com.garberia.util.AvatarLoader;
import com.garberia.util.Config;
import com.garberia.util.DateUtil;
import com.garberia.util.DayCounter;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.ThreadUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.UnitUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Point;
import com.garberia.util.helper.AgeCalculator;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ProgressDialogHelper;
import com.garberia.util.ui.TitleBarHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量结果：新测量时（mode -1）显示体重、BMI 和身高相对于标准的位置，保存并同步后返回首页；
 * 查看历史记录时（mode 2）可删除该记录。flag 1 为宝宝，2 为妈妈。
 */
public class ResultActivity extends MyActivity {
	static final String TAG = "ResultActivity";
	static final int MSG_SUCCESS = 1;
	static final int MSG_TEXT = 2;
	/** 没有回复或回复无法解析：ResultHandler 显示保存失败 */
	static final int MSG_ERROR = 0;
	/**
	 * Static, so these codes are shared by every instance of the screen.
	 */
	static int successCode = MSG_SUCCESS;
	static int errorCode = MSG_TEXT;
	static String lastSyncTime;
	/**
	 * Static list shared by all instances; syncBodies clears it before each upload starts.
	 */
	static List bodyList = new ArrayList();
	/** 微博和腾讯微博的应用编号 */
	private static final String WEIBO_APP_KEY = "0";
	private static final long TENCENT_APP_ID = 0L;
	private static final String TENCENT_APP_SECRET = "";

	/** -1 新测量，2 历史记录 */
	int mode;
	int flag;
	/**
	 * Created empty in every mode, separate from currentBody, which is set only for a history
	 * record.
	 */
	BodyDB bodyDb;
	BodyDB currentBody;
	Dialog resultDialog;
	/**
	 * While this is null or its session is invalid, shareToWeibo starts authorization instead of
	 * posting.
	 */
	Oauth2AccessToken accessToken;
	/** 授权完成后接着发微博 */
	boolean weiboShareEnabled;
	boolean syncRequested;
	/**
	 * Set once in initView from one of three sources, then read by the display, buildBodyDb and
	 * the share text.
	 */
	private float weight;
	private int height;
	private String recordDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		// The handler exists before any task this screen starts can post to it.
		handler = new ResultHandler(this);
		initView();
		// Must follow initView, which sets the family, weight, height and recordDate read here.
		initData();
		initListener();
	}

	@Override
	protected final void initView() {
		Intent intent = getIntent();
		// With no mode extra the screen is treated as a new measurement; with no flag extra it is
		// treated as a baby.
		mode = intent.getIntExtra("mode", -1);
		flag = intent.getIntExtra("flag", 1);
		if (mode == 2) {
			// The record must come in as "bodydb"; without it, the next line throws a
			// NullPointerException.
			currentBody = (BodyDB) intent.getSerializableExtra("bodydb");
			family = familyDao.findById(currentBody.getFamilyID());
			weight = currentBody.getWeight();
			height = currentBody.getHeight();
			recordDate = currentBody.getRecordDate();
		} else if (flag == 1) {
			// 妈妈抱着宝宝称重时，宝宝的体重是两次称重之差
			family = familyDao.findById(config.getFamilyId());
			// Taken from the intent and 0 when the Height extra is missing.
			height = intent.getIntExtra("Height", 0);
			// Any isHuaiBao value other than 1 uses the single reading from config.getWeight.
			weight = Config.isHuaiBao == 1 ? config.getDifference() : config.getWeight();
			recordDate = DateUtil.currentDateTime();
		} else {
			family = familyDao.findById(SharedPrefsUtil.getMotherId(context));
			// The mother's height comes from her stored profile, not from the intent.
			height = family.getHeight();
			weight = config.getWeight();
			recordDate = DateUtil.currentDateTime();
		}
		bodyDb = new BodyDB();
	}

	@Override
	protected final void initData() {
		TitleBarHelper.setTitle(this, R.string.result_title);
		TitleBarHelper.showLeftButton(this, R.drawable.back).setOnClickListener(new ResultFinishClickListener(this));
		TitleBarHelper.showRightButton(this, R.drawable.home).setOnClickListener(new ResultHomeListener(this));
		// If no avatar bitmap loads, a default picture is chosen by flag and then by gender.
		Bitmap avatar = AvatarLoader.loadImage(this, family.getAvatar());
		ImageView avatarView = (ImageView) findViewById(R.id.result_iv_memberavatar);
		if (avatar != null) {
			avatarView.setImageBitmap(avatar);
		} else if (flag == 2) {
			avatarView.setImageResource(R.drawable.ico_morheader);
		} else {
			// 与记录页相同：1 为男宝宝，0 为女宝宝
			avatarView.setImageResource(family.getGender() == 1 ? R.drawable.ico_boyheader : R.drawable.ico_babyheader);
		}
		((TextView) findViewById(R.id.result_tv_membername)).setText(family.getName());
		((TextView) findViewById(R.id.result_tv_memberdays)).setText(recordDate.split(" ")[0]);
		// Computed once and used for the baby's BMI row or for both of the mother's bars.
		float bmi = UnitConverter.calculateBmi(height, weight);
		// The text is converted to the chosen unit, but showRank compares the unconverted weight.
		String weightText = UnitUtil.convertWeight(context, weight) + UnitUtil.getWeightUnitLabel(context);
		if (flag == 1) {
			findViewById(R.id.result_layout_mother).setVisibility(View.GONE);
			// Age in days from the birthday to the record date selects the curve point for each
			// measure.
			int days = DayCounter.toDays(family.getBirthday(), recordDate);
			boolean male = family.getGender() == 1;
			showRank(weightText, weight, male ? pointDao.getBoyWfaPoint(days) : pointDao.getGirlWfaPoint(days),
					R.id.result_tv_baby_weightvalue, R.id.result_indicator_baby_weight, R.id.result_baby_tv_weightrank);
			showRank(String.valueOf(bmi), bmi, male ? pointDao.getBoyBfaPoint(days) : pointDao.getGirlBfaPoint(days),
					R.id.result_tv_baby_bmivalue, R.id.result_indicator_baby_bmi, R.id.result_baby_tv_bmirank);
			// Same pattern as weight: converted text for display, stored height for the
			// comparison.
			showRank(UnitUtil.convertHeight(context, height) + UnitUtil.getHeightUnitLabel(context), height,
					male ? pointDao.getBoyHfaPoint(days) : pointDao.getGirlHfaPoint(days),
					R.id.result_tv_baby_heightvalue, R.id.result_indicator_baby_height, R.id.result_baby_tv_heightrank);
		} else {
			findViewById(R.id.result_layout_baby).setVisibility(View.GONE);
			((TextView) findViewById(R.id.result_tv_mother_weightvalue)).setText(String.valueOf(UnitUtil.convertWeight(context, weight)));
			((TextView) findViewById(R.id.result_tv_mother_weightunit)).setText(UnitUtil.getWeightUnitLabel(context));
			((TextView) findViewById(R.id.result_tv_mother_bmivalue)).setText(String.valueOf(bmi));
			// 与首页相同，妈妈的 BMI 按 15 到 28 的范围标出
			setIndicator(R.id.result_indicator_mother_weight, bmi, 15F, 28F);
			// Both mother bars take the BMI value, so the weight bar always matches the BMI bar.
			setIndicator(R.id.result_indicator_mother_bmi, bmi, 15F, 28F);
		}
		((TextView) findViewById(R.id.result_tv_save)).setText(mode == 2 ? R.string.result_delete : R.string.result_save);
	}

	/** 显示数值，并按 P3 到 P97 标出它的位置和偏低、正常、偏高 */
	private void showRank(String text, float value, Point point, int valueId, int indicatorId, int rankId) {
		((TextView) findViewById(valueId)).setText(text);
		setIndicator(indicatorId, value, point.getP3(), point.getP97());
		// Values exactly at P3 or P97 count as normal; only values strictly outside them are low
		// or high.
		int rank = value < point.getP3() ? R.string.result_rank_low
				: value > point.getP97() ? R.string.result_rank_high : R.string.result_rank_normal;
		((TextView) findViewById(rankId)).setText(rank);
	}

	/**
	 * Maps the value linearly onto 0 to 100 between low and high, then clamps and truncates it.
	 * For example, BMI 21.5 in 15 to 28 gives 6.5 × 100 / 13 = 50; 21.0 gives 46.15, which becomes
	 * 46; 30 gives 100 and 12 gives 0.
	 */
	private void setIndicator(int indicatorId, float value, float low, float high) {
		IndicatorView indicator = (IndicatorView) findViewById(indicatorId);
		indicator.setMax(100);
		indicator.setProgress((int) Math.max(0F, Math.min(100F, (value - low) * 100F / (high - low))));
	}

	@Override
	protected final void initListener() {
		// One button serves both modes; initData has set its label to save or delete according to
		// mode.
		findViewById(R.id.result_layout_save).setOnClickListener(new ResultActionClickListener(this));
		findViewById(R.id.result_layout_share).setOnClickListener(new ShareDialogListener(this));
	}

	void beforeSave() {
		ProgressDialogHelper.showDialog(context, R.string.result_saving);
	}

	/**
	 * Fills the given record with the member's id, weight, height, age from birthday and gender,
	 * and returns the same object. The record date is not set here.
	 */
	BodyDB buildBodyDb(BodyDB b) {
		b.setFamilyID(family.getFamilyId());
		b.setWeight(weight);
		b.setHeight(height);
		b.setAge(AgeCalculator.calculateAge(family.getBirthday()));
		b.setGender(family.getGender());
		return b;
	}

	/** 抱着宝宝称重时也保存妈妈的体重，然后与服务器同步 */
	void afterSave() {
		// Only a baby weighed in the mother's arms also stores a record for the mother, using
		// config.getMotherWeight and her profile.
		if (flag == 1 && Config.isHuaiBao == 1) {
			Family mum = familyDao.findById(SharedPrefsUtil.getMotherId(context));
			BodyDB motherBody = new BodyDB();
			motherBody.setFamilyID(mum.getFamilyId());
			motherBody.setWeight(config.getMotherWeight());
			motherBody.setHeight(mum.getHeight());
			motherBody.setAge(AgeCalculator.calculateAge(mum.getBirthday()));
			motherBody.setGender(mum.getGender());
			bodyDao.save(motherBody);
		}
		// Set before the sync starts, so it stays set whatever the sync outcome.
		Config.familyChanged = true;
		syncBodies();
	}

	private void syncBodies() {
		// When offline, no upload is tried and the handler gets the same MSG_SUCCESS as a finished
		// sync.
		if (NetworkUtil.isNetworkAvailable(context)) {
			bodyList.clear();
			ThreadUtil.startThread(new ResultBodySyncTask(this));
		} else {
			sendResultMessage(MSG_SUCCESS);
		}
	}

	/** 历史记录：确认后删除 */
	void confirmDelete() {
		// The dialog is kept in the resultDialog field so that other classes in the package can
		// reach it.
		resultDialog = new DialogBuilder(this).setMessage(getString(R.string.result_delete_confirm))
				.setPositiveButton(getString(android.R.string.ok), new ResultDeleteConfirmListener(this))
				.setNegativeButton(getString(android.R.string.cancel), new ResultDialogDismissListener(this)).create();
		resultDialog.show();
	}

	/** 删除后取回服务器上最新的记录 */
	void getLastBody() {
		// Takes the same path as after a save: upload when online, otherwise MSG_SUCCESS at once.
		syncBodies();
	}

	String syncBodyAll() {
		// Same LoadPage builder that LogoutSyncTask uploads before logging out.
		return LoadPage.buildBodyJson(this);
	}

	void sendResultMessage(int what) {
		handler.sendEmptyMessage(what);
	}

	void sendErrorMessage(int what, String msg) {
		// Carries msg as the Message obj alongside the what code.
		handler.obtainMessage(what, msg).sendToTarget();
	}

	private String shareText() {
		// Fills in the member's name and the weight in the chosen unit with its label.
		return getString(R.string.result_share_text, family.getName(),
				UnitUtil.convertWeight(context, weight) + UnitUtil.getWeightUnitLabel(context));
	}

	/** 用系统的分享发送测量结果 */
	void startShare() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, shareText());
		startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
	}

	/** 用邮件发送测量结果 */
	void shareByMail() {
		// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.result_title));
		intent.putExtra(Intent.EXTRA_TEXT, shareText());
		startActivity(Intent.createChooser(intent, getString(R.string.share_email)));
	}

	/** 授权后，如果是从分享进来的就接着发微博 */
	void continueWeiboShare() {
		if (weiboShareEnabled) {
			// Cleared before sharing, so shareToWeibo can set it again if the token is still
			// invalid, and a repeated call does not post twice.
			weiboShareEnabled = false;
			shareToWeibo();
		}
	}

	void shareToWeibo() {
		// With a valid token it posts at once. Otherwise it sets weiboShareEnabled and authorizes,
		// so that continueWeiboShare can post afterwards.
		if (accessToken != null && accessToken.isSessionValid()) {
			ProgressDialogHelper.showDialog(context, R.string.result_sharing);
			new StatusesAPI(accessToken).update(shareText(), new WeiboShareListener(this));
		} else {
			weiboShareEnabled = true;
			new WeiboAuth(this, WEIBO_APP_KEY).authorize(new ResultWeiboAuthListener(this));
		}
	}

	void shareToTencent() {
		String token = Util.getSharePersistent(context, "ACCESS_TOKEN");
		// Any non-empty stored ACCESS_TOKEN is used; its expiry is not checked here.
		if (token != null && token.length() > 0) {
			ProgressDialogHelper.showDialog(context, R.string.result_sharing);
			new WeiboAPI(token).addWeibo(context, shareText(), new ShareResultCallback(this));
		} else {
			// TencentAuthListener only saves the token and unregisters, so after authorizing the
			// user has to share again.
			AuthHelper.register(this, TENCENT_APP_ID, TENCENT_APP_SECRET, new TencentAuthListener(this, context));
			AuthHelper.auth(this, "");
		}
	}
}
