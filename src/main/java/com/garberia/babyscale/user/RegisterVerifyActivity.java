/*
 * Verification-code screen. It receives the "Phone", "Code" and "Flag" extras, starts an IP lookup
 * when online, and starts VerifyCountDownTimer as soon as the views are wired. The code field's
 * watcher gates the next button through checkVerifyInput. Four methods each start a worker task:
 * one requests and one checks the code, for both the registration path and the forgot-password
 * path. The tasks report back through sendMsg to RegisterVerifyHandler, which exists only after
 * initSettings, the last step of onCreate. showDialog builds a prompt whose two buttons call back
 * into this activity.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.PromptDialogBuilder;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ProgressDialogHelper;

public class RegisterVerifyActivity extends MyActivity {
	/** 无信息 */
	private final int MSG_NONE = 0;
	/** 更新时间 */
	private final int MSG_ONE = 1;
	/** 更新时间 */
	private final int MSG_TWO = 2;

	/** 验证码 */
	private final int MAX_CODE_LENGTH = 6;

	/** 手机号码验证失败 */
	private final int MSG_FAIL = 25;

	/** 错误提示 */
	private final int MSG_ERROR = 31;

	/** 注册验证码 */
	private final int MSG_REGISTER = 10017;

	/** 验证码一致 */
	private final int MSG_VERIFY_OK = 10021;

	/** 验证码不一致 */
	private final int MSG_VERIFY = 10020;

	/** 返回按钮超时 */
	private final int MSG_TIMEOUT = 10023;

	/** 延迟刷新时长 */
	private final int DELAY_MS = 1000 * 2;
	
	/** 返回按钮 */
	private Button backButton;
	
	/** 秒 */
	String secondsText;
	
	/** 类型ID */
	int flag;
	
	/** 提示文本 */
	String resendText;
	
	/** 专属倒数计时器 */
	VerifyCountDownTimer countDownTimer;
	
	/** 验证码 */
	int verifyCode;
	
	/** 验证码编辑框 */
	EditText verifyEdit;
	
	/** Device IP, sent with the code request */
	String ipAddress;
	
	/** 验证码按钮 */
	Button resendButton;

	/** 电话号码 */
	String phone;

	/** 下一步 */
	Button nextButton;

	/** 国家号 */
	private String regionCode;
	
	/** 电话标签 */
	private TextView phoneLabel;

	private Handler verifyHandler;

	/** 检验验证码文本，并更新下一步按钮 */
	Boolean checkVerifyInput(EditText editText) {
		Boolean result;
		// Only emptiness is checked, so a code shorter or longer than MAX_CODE_LENGTH still
		// enables the next button.
		if (editText.getText().toString().length() > 0) {
			nextButton.setEnabled(true);
			nextButton.setTextColor(getResources().getColor(R.color.white));
			result = true;
		} else {
			nextButton.setEnabled(false);
			nextButton.setTextColor(getResources().getColor(
					R.color.register_button_text_color));
			result = false;
		}
		return result;
	}

	/**
	 * The progress dialog is shown before CheckForgotVerifyCodeTask starts. The catch covers only
	 * failures while starting the thread on this side.
	 */
	void checkSMSVerifyCodeForForgotPWD(String phone, int verifyCode) {
		try {
			ProgressDialogHelper.showDialog(this, R.string.poling_server);
			Log.v("UserVerifyActivity::checkSMSVerifyCodeForForgotPWD",
					"checkSMSVerifyCodeForForgotPWD被调用！");
			ThreadStarter.startThread(new CheckForgotVerifyCodeTask(this, phone, verifyCode));
		} catch (Exception e) {
			Log.e("checkSMSVerifyCodeForForgotPWD",
					"e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the two check methods, this resend path shows no progress dialog.
	 */
	void getSMSVerifyCodeForForgotPWD(String phone, String ip) {
		try {
			Log.v("UserVerifyActivity::getSMSVerifyCodeForForgotPWD",
					"getSMSVerifyCodeForForgotPWD被调用！");
			ThreadStarter.startThread(new SendVerifyCodeTask(this, phone, ip));
		} catch (Exception e) {
			Log.e("getSMSVerifyCodeForForgotPWD",
					"e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * There is no try/catch here, unlike the sibling methods, so a failure to start the thread
	 * propagates to the caller.
	 */
	void getVerifyCode(String phone, String ip) {
		Log.v("UserVerifyActivity::getVerifyCode", "getVerifyCode被调用！");
		ThreadStarter.startThread(new GetRegisterVerifyCodeTask(this, phone, ip));
	}
	
	@Override
	protected final void initView() {   
		Intent i = getIntent();
		Context c = this.context;

		// CurrentIpRunnable is started only when the network is available, and it receives this
		// activity's context.
		if (NetworkUtil.isNetworkAvailable(this)) {
			ThreadStarter.startThread(new CurrentIpRunnable(this, c));
		}

		// A missing "Flag" extra gives 0, and missing "Phone" or "Code" give null, which the label
		// would show as "+null null". StartVerifyRunnable sets Phone and Code but not Flag, so
		// that path arrives with flag 0.
		flag = i.getIntExtra("Flag", 0);
		phone = i.getStringExtra("Phone");
		regionCode = i.getStringExtra("Code");

		secondsText = getResources().getString(R.string.verify_countdown_suffix);
		resendText = getResources().getString(R.string.verify_resend);
		// The timer is created here but started in initListener, so initView must run first or
		// countDownTimer.start() would hit a null field.
		countDownTimer = new VerifyCountDownTimer(this);
	}

	/**
	 * Precondition: initSettings has run. verifyHandler is null before that, and this would throw.
	 */
	public final void sendMsg(int what) {
		Log.v("UserVerifyActivity", "sendMsg(" + what + ")");
		Message msg = new Message();
		msg.what = what;

		verifyHandler.sendMessage(msg);
	}

	 public final void checkVerifyCode(String phone, int verifyCode) {
		try {
			ProgressDialogHelper.showDialog(this, R.string.poling_server);
			Log.v("UserVerifyActivity::checkVerityCode", "checkVerityCode被调用！");
			ThreadStarter.startThread(new CheckRegisterVerifyCodeTask(this, phone, verifyCode));
		} catch (Exception e) {
			Log.e("checkVerityCode",
					"e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	protected final void initListener() {
		verifyEdit = (EditText) findViewById(R.id.verify_edit);
		verifyEdit.addTextChangedListener(new VerifyCodeInputWatcher(this));

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new CloseClickListener(
				this));

		nextButton = (Button) findViewById(R.id.next_button);
		// The next button starts disabled, matching the empty code field.
		nextButton.setEnabled(false);
		// 下一步字体颜色
		nextButton.setTextColor(getResources().getColor(
				R.color.register_button_text_color));
		nextButton
				.setOnClickListener(new VerifyButtonClickListener(this));

		resendButton = (Button) findViewById(R.id.resend_button);
		// The countdown starts when the screen is built, before any resend click.
		countDownTimer.start();
		resendButton.setOnClickListener(new GetVerifyCodeClickListener(this));

		phoneLabel = (TextView) findViewById(R.id.phone_label);
		// The label uses a single space, for example "+86 13812345678", whereas RegisterActivity's
		// confirm dialog puts two spaces between code and number.
		phoneLabel.setText("+" + regionCode + " " + phone);
	}
	
	@Override
	protected final void initSettings() {
		// verifyHandler is created here, after initListener, so a message sent before this point
		// would have no handler to reach.
		verifyHandler  = new RegisterVerifyHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_register_verify_activity);
		// initSettings runs last, so no sendMsg can be handled during initView or initListener.
		initView();
		initListener();
		initSettings();
	}

	public final void showDialog(Context c) {
		PromptDialogBuilder dialog = new PromptDialogBuilder(c);
		// The detail text and both buttons are set between the two create() calls, and the dialog
		// that is shown comes from the second create().
		dialog.create();
		dialog.showDetail();
		dialog.setPositiveButton(new GoLoginDialogListener(this));
		dialog.setNegativeButton(new CloseDialogListener(this));

		dialog.create().show();

	}

}
