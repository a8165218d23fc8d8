/*
 * Password screen shared by registration and reset. initView reads the "Phone", "VerifyCode" and
 * "Flag" extras and starts an IP lookup when online. initListener wires both password fields to
 * PasswordTextWatcher and labels the submit button by flag. registByPhone starts
 * RegisterByPhoneTask and changePasswordForForgotPWD starts ChangePasswordTask, each after showing
 * a progress dialog. Results come back through sendMsg to SetPassWordHandler, which is created
 * only at the end of onCreate.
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

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.myview.ClearEditText;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ProgressDialogHelper;

/**
 * 用户设置密码页面
 * 
 */
public class SetPassWordActivity extends MyActivity {
	/** 无信息 */
	private final int MSG_NONE = 0;

	/** 验证码 */
	private final int MAX_CODE_LENGTH = 6;

	/** 所选区域 */
	private final int MSG_REGION = 1007;

	/** 密码提示 */
	private final int MSG_PASSWORD = 22;

	/** 手机号码验证失败 */
	private final int MSG_FAIL = 25;

	/** 验证码未超时 */
	private final int MSG_VERIFY = 31;

	/** 错误提示 */
	private final int MSG_ERROR = 28;

	/** 注册验证码 */
	private final int MSG_REGISTER = 10017;

	/** 验证码一致 */
	private final int MSG_VERIFY_OK = 10020;

	/** 密码重置 */
	private final int MSG_RESET = 10021;

	/** 提交密码 */
	private final int MSG_SUBMIT = 10022;

	/** 延迟刷新时长 */
	private final int DELAY_MS = 1000 * 2;

	/** Device IP, sent with the registration */
	String ipAddress;

	/** 密码编辑框 */
	ClearEditText passwordEdit;
	
	/** 确认编辑框 */
	ClearEditText confirmEdit;

	/** 下一步 */
	Button submitButton;
	
	/** 电话 */
	String phone;
	
	
	/** 返回按钮 */
	private Button backButton;

	/** 验证码 */
	int verifyCode;

	/** 类型ID */
	int flag;

	/** 检验两个密码文本，并更新提交按钮 */
	Boolean checkPasswordInput(EditText pwdEdit, EditText confirmPwdEdit) {
		// Only non-emptiness of both fields is tested, not whether they match. For example, "abc"
		// with "xyz" still enables the submit button.
		String pwd = pwdEdit.getText().toString();
		String confirmPwd = confirmPwdEdit.getText().toString();
		Boolean result;
		if (pwd.length() > 0) {
			if (confirmPwd.length() > 0) {
				submitButton.setEnabled(true);
				submitButton.setTextColor(getResources().getColor(R.color.white));
				result = true;
			} else {
				submitButton.setEnabled(false);
				submitButton.setTextColor(getResources().getColor(2131230760));
				result = false;
			}
		} else {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(2131230760));
			result = false;
		}
		return result;
	}
	
	/** 设置焦点 */
	private void addFocusListener(EditText editText) {
        // Each field gets its own SetPasswordHintColorListener bound to that field.
        editText.setOnFocusChangeListener(new SetPasswordHintColorListener(this,editText));
        

	}

	void changePasswordForForgotPWD(String phone, int verifycode, String password) {
		try {
			ProgressDialogHelper.showDialog(this, R.string.poling_server);
			Log.v("UserRegisterSetPassWord::registByPhone",
					"registByPhone被调用！");
			// ChangePasswordTask takes its arguments in the order phone, password, verifycode,
			// which differs from this method's parameter order.
			ThreadStarter.startThread(new ChangePasswordTask(this, phone, password,
					verifycode));
		} catch (Exception e) {
			Log.e("changePasswordForForgotPWD", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	protected final void initView() {
		
		Context c = this.context;
		// LoadIpRunnable runs only when the network is available.
		if (NetworkUtil.isNetworkAvailable(this)) {
			ThreadStarter.startThread(new LoadIpRunnable(this, c));
		}
		Intent i = getIntent();

		phone = i.getStringExtra("Phone");
		// Missing extras default to 0 for both VerifyCode and Flag. A flag of 0 selects the
		// register label below.
		verifyCode = i.getIntExtra("VerifyCode", 0);
		flag = i.getIntExtra("Flag", 0);
	}

	/**
	 * Precondition: onCreate has finished, since passwordHandler is assigned last there and is null
	 * before.
	 */
	public final void sendMsg(int what) {
		Log.v("UserRegisterSetPassWord", "sendMsg(" + what + ")");
		Message msg = new Message();
		msg.what = what;

		passwordHandler.sendMessage(msg);
	}

	public final void registByPhone(String phone, String password, int verifycode,
			String ip) {
		try {
			ProgressDialogHelper.showDialog(this, R.string.poling_server);
			Log.v("UserRegisterSetPassWord::registByPhone",
					"registByPhone被调用！");
			// The task receives phone, password, verifycode, ip, which is a different order from
			// this method's parameters.
			ThreadStarter.startThread(new RegisterByPhoneTask(this, phone, password,
					verifycode, ip));
		} catch (Exception e) {
			Log.e("registByPhone", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	protected final void initListener() {
		passwordEdit = (ClearEditText) findViewById(R.id.password_edit);
		passwordEdit.setHintTextColor(getResources().getColor(R.color.edit_font_color2));
		
		// No requestFocus precedes this read, unlike the other screens, so it reflects whatever
		// focus the layout gave the field.
		boolean isFirst = passwordEdit.isFocused();
		
		SetPasswordSoftInputRunnable r = new SetPasswordSoftInputRunnable(this,
				passwordEdit, isFirst);
		Handler h = new Handler();
		// SetPasswordSoftInputRunnable runs one second later on a Handler created on the main
		// thread.
		h.postDelayed(r, 1000);
		addFocusListener(passwordEdit);
		
		
		
		confirmEdit = (ClearEditText) findViewById(R.id.password_confirm_edit);
		confirmEdit.setHintTextColor(getResources().getColor(R.color.edit_font_color2));
		// Both fields re-run checkPasswordInput, whichever the user types last.
		confirmEdit.addTextChangedListener(new PasswordTextWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		addFocusListener(confirmEdit);

		backButton = (Button) findViewById(R.id.setPassword_bt_close);
		backButton.setOnClickListener(new SetPasswordCloseClickListener(
				this));

		submitButton = (Button) findViewById(R.id.user_register_ps_btn_next);
		// The submit button starts disabled until both fields hold text.
		submitButton.setEnabled(false);
		// 下一步字体颜色
		submitButton.setTextColor(getResources().getColor(
				R.color.edit_font_color5));
		// Only flag 1 shows the reset label, and every other value, including the default 0, shows
		// register. initView must have set flag before this point.
		if (flag == 1) {
			submitButton.setText(R.string.bottom_reset);
		} else {
			submitButton.setText(R.string.bottom_register);
		}
		submitButton.setOnClickListener(new SubmitPasswordClickListener(this));
	}

	private Handler passwordHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_register_setpwd_activity);
		initView();
		initListener();
		
		// The handler is created after initListener, so sendMsg works only once onCreate has
		// returned.
		passwordHandler = new SetPassWordHandler(this);
	}

}
