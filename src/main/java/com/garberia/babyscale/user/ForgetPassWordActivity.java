/*
 * Screen where a user enters a mobile number to ask for a password-reset SMS code. onCreate first
 * binds views and listeners, and only then creates the handler in initSettings. The watcher and
 * the click listeners are separate classes that get this activity, and they work through members
 * such as checkPhoneInput, getSMSVerifyCodeForForgotPWD and sendMsg. When a network is available,
 * initView also starts a background task built with this activity and its context.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.myview.ClearEditText;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ProgressDialogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 重置密码页面
 * 
 */
public class ForgetPassWordActivity extends MyActivity {

	private Button codeButton; // 验证码
	ClearEditText phoneEditText; // 手机号框
	Button submitButton; // 提交按钮
	String countryCode;// 国家区号
	String phoneNumber; // 手机号码
	String ipAddress; // device IP, sent with the code request
	String phoneRegex; // 手机号规则
	/** 发送验证码为0 */
	private final int msgInit = 0;
	/** 验证码超时6 */
	private final int msgTimeout = 6;
	/** 发送验证码成功26 */
	private final int msgSendCodeOk = 26;
	/** 发送验证码失败27 */
	private final int msgSendCodeFail = 27;
	/** 网络异常1007 */
	private final int msgNetworkError = 1007;
	private final int msgVerifyOk = 10017;// 验证码正确
	private final int msgVerifyFail = 10018;// 验证码错误
	private final int msgResetOk = 10019;// 重置充成功
	private final int msgResetFail = 10023;// 重置失败
	private final int delayMillis = 2000;// 提示框消失时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		initView();
		initListener();
		initSettings();
	}

	// --------------------------------------------------------------------------------------------
	// initView方法
	// --------------------------------------------------------------------------------------------

	@Override
	protected final void initView() {
		
        final Context context = this.context;
        // Offline, no task is started here.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ThreadStarter.startThread(new ForgetLoadIpRunnable(this, context));
        }
		// Accepts an optional leading 86, then an 11-digit number that starts with 1 and a second
		// digit 3, 4, 5 or 8. Example: 13812345678 and 8613812345678 match, 12812345678 does not.
		phoneRegex = "^(86){0,1}1[3,4,5,8]\\d{9}$";
		countryCode = "86";
	}

	// --------------------------------------------------------------------------------------------
	// initListener方法
	// --------------------------------------------------------------------------------------------

	/**
	 * 手机号码验证匹配规则
	 * 
	 * @param content
	 *            输入的内容
	 * @param regex
	 *            规则
	 * @return 是否匹配
	 */
	public static boolean matchesRegex(String content, String regex) {
		// The pattern is compiled on every call, and matches() requires the whole content to
		// match, not just a substring.
		Pattern r = Pattern.compile(regex);
		Matcher m = r.matcher(content);
		return m.matches();
	}

	/**
	 * 根据输入内容设定提交按钮是否可以点击
	 * 
	 * @param text
	 *            手机号码框
	 * @return 是否可以点击
	 */
	Boolean checkPhoneInput(EditText text) {
		Boolean enabled;
		// Any non-empty text enables submit; the phone rule is not applied here. Example: a single
		// digit already turns the button white and enabled.
		if (text.getText().toString().length() > 0) {
			submitButton.setEnabled(true);
			submitButton.setTextColor(getResources().getColor(R.color.white));
			enabled = true;
		} else {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(
					R.color.child_tips_forget));
			enabled = false;
		}
		return enabled;
	}

	/**
	 * 请求找回密码的短信验证码
	 * 
	 * @param areaCode
	 *            区号
	 * @param mobile
	 *            手机号码
	 */
	void getSMSVerifyCodeForForgotPWD(String areaCode, String mobile) {
		// Any exception from showing the dialog or starting the task is only logged, so the caller
		// gets no sign that no request was made.
		try {
			Log.v("UserForgetPassWordActivity::getSMSVerifyCodeForForgotPWD",
					"getSMSVerifyCodeForForgotPWD is called");
			ProgressDialogHelper.showDialog(this, 2131099673);
			ThreadStarter.startThread(new GetVerifyCodeTask(this, areaCode,
					mobile));
		} catch (Exception e) {
			Log.e("getSMSVerifyCodeForForgotPWD",
					"e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 发送消息
	 * 
	 * @param i
	 *            消息类型
	 */
	public final void sendMsg(int i) {
		Log.v("UserForgetPasswordActivity", "sendMsg(" + i + ")");
		// Only what is set. handler is assigned in initSettings at the end of onCreate, so this
		// must not run before onCreate has returned.
		Message msg = new Message();
		msg.what = i;
		handler.sendMessage(msg);
	}

	@Override
	protected final void initListener() {
		/** 获取手机号码框 */
		phoneEditText = (ClearEditText) findViewById(R.id.forget_et);
		phoneEditText.setEnabled(true);
		phoneEditText.requestFocus();// 请求获取焦点
		// Focus is requested first and isFocused is read right away; this snapshot, not any later
		// state, is what the delayed runnable receives.
		boolean isFocus = phoneEditText.isFocused();
		ClearEditText phoneEditText2 = phoneEditText;
		// A Handler made here binds to the UI thread's looper, so the keyboard runnable runs there
		// about one second later.
		Handler handler = new Handler();
		
		// 延时1000毫秒处理输入法
		handler.postDelayed(new ForgetSoftInputRunnable(this, phoneEditText2,
				isFocus), 1000);
		/** 获取验证码按钮 */
		codeButton = (Button) findViewById(R.id.forget_send);
		codeButton.setOnClickListener(new FinishOnClickListener(this));
		/** 手机号码监听器，用来判断手机号码框的内容变化 */
		phoneEditText.addTextChangedListener(new ForgetPhoneInputWatcher(this));
		/** 提交按钮 */
		submitButton = (Button) findViewById(R.id.submit_forget);
		// Submit starts disabled and greyed out, the same state checkPhoneInput sets for empty
		// text.
		submitButton.setEnabled(false);
		submitButton.setTextColor(getResources().getColor(
				R.color.child_tips_forget));
		submitButton.setOnClickListener(new ForgetPassWordClickListener(this));

	}

	// --------------------------------------------------------------------------------------------
	// initSettings方法
	// --------------------------------------------------------------------------------------------

	@Override
	protected final void initSettings() {
		// Assigned after all views and listeners exist; sendMsg posts to this handler.
		handler = new ForgetPassWordHandler(this);
	}

}
