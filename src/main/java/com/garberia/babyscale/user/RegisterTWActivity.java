/*
 * Email registration screen. onCreate registers the activity with ActivityStack, inflates the
 * layout, then runs initListener before initSettings, which creates registerHandler. The activity
 * is itself the click listener. The next button checks the email format and starts
 * RegisterByEmailTask on a worker thread, and the login button just finishes the screen. The two
 * text watchers re-run checkInput so the next button is enabled only while both fields have text.
 * Results reach RegisterTWHandler through sendMsg, with an optional payload in obj.
 */
package com.garberia.babyscale.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.myview.ClearEditText;
import com.garberia.babyscale.user.myview.EmailAutoCompleteTextView;
import com.garberia.util.ToastUtil;
import com.garberia.util.ThreadUtil;
import com.garberia.util.TextUtil;
import com.garberia.util.activity.ActivityStack;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ui.ProgressDialogHelper;

/**
 * 邮箱注册页面
 * 
 */
public class RegisterTWActivity extends MyActivity implements View.OnClickListener {
	/** 无信息 */
	private final int MSG_NONE = 0;
	
	/** 延迟刷新时长 */
	private final int DELAY_MS = 1000 * 2;	
	
	/** 下一步 */
	private Button nextButton;
	
	/** 用户名 */
	EmailAutoCompleteTextView emailEdit;
	
	/** 密码 */
	ClearEditText passwordEdit;
    
	private Handler registerHandler;
	
	/**
	 * The text is tested untrimmed, so whitespace counts as filled. For example, email " " with
	 * password "a" enables the button, and onClick later trims both values.
	 */
	void checkInput(EditText mAutoCompleteTextView,EditText pwdEdit) {
		String email =mAutoCompleteTextView.getText().toString();
		String pwd= pwdEdit.getText().toString();
		Log.v("processingData", "processingData is called");

		if (email.length() > 0 && pwd.length() > 0) {
			nextButton.setEnabled(true);
			// 下一步字体颜色
			nextButton.setTextColor(getResources().getColor(
					R.color.white));
		} else {
			nextButton.setEnabled(false);
			// 下一步字体颜色
			nextButton.setTextColor(getResources().getColor(
					R.color.register_get_code_text_color));
		}

	}
	@Override
	protected  final void initView() {
		// This override only delegates. onCreate calls super.initView directly, so it bypasses
		// this method.
		super.initView();
	}
	
	/**
	 * 发送消息
	 */
	protected final void sendMsg(int what, Object obj) {
		// obj carries the task's payload to the handler. When registerHandler is null the message
		// is silently dropped.
		Message msg = new Message();
		msg.what = what;
		msg.obj=obj;
		if (registerHandler != null) {
			registerHandler.sendMessage(msg);
		}
	}
	@Override
	protected final void initListener() {
		super.initListener();
		passwordEdit = (ClearEditText) findViewById(R.id.register_tw_setpwd);
		emailEdit=(EmailAutoCompleteTextView)findViewById(R.id.register_tw_setemail);
		nextButton = (Button) findViewById(R.id.register_nextStep);
		// Both the next and login buttons send clicks to this activity, and onClick tells them
		// apart by view id.
		nextButton.setOnClickListener(this);
		
		emailEdit.setFocusable(true);
		emailEdit.requestFocus();
		
		boolean isFirst = emailEdit.isFocused();
		// ToggleSoftInputRunnable gets the focus state read just after requestFocus and runs one
		// second later.
		ToggleSoftInputRunnable r = new ToggleSoftInputRunnable(this,
				emailEdit, isFirst);
		Handler h = new Handler();
		h.postDelayed(r, 1000);
		
		
	// 登录
	findViewById(R.id.login_button).setOnClickListener(this);
		
		
	    // This initial call makes the button state match any prefilled text before the watchers
	    // are attached.
	    checkInput(emailEdit,passwordEdit);
		
		TextWatcher emailCheck= new RegisterTWEmailWatcher(this);
		TextWatcher pwdCheck= new RegisterTWPasswordWatcher(this);
		emailEdit.addTextChangedListener(emailCheck);
		passwordEdit.addTextChangedListener(pwdCheck);
	}
   
	@Override
	protected final void initSettings() {
	 registerHandler = new RegisterTWHandler(this);
	 }
	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.register_nextStep:
			// The format is checked on the raw text, but the values sent to the task are trimmed.
			boolean isEmail = TextUtil.isEmail(emailEdit.getText().toString());
			if(isEmail){
			String userName =emailEdit.getText().toString().trim();
			String userPwd = passwordEdit.getText().toString().trim();
			// The requestCode field, 106, is passed as the task's appName argument.
			int appName = requestCode;
			
			ProgressDialogHelper.showDialog(context, R.string.poling_server);
			
			RegisterByEmailTask r = new RegisterByEmailTask(this, userName, userPwd, appName);
			ThreadUtil.startThread(r);
			
			}else {// 邮箱格式不正确
				ToastUtil.showToast(context, R.string.rebfpad_invalidEmailFormat);
			}
			break;
		 
		 case R.id.login_button:
			// The login button just closes this screen and returns to the activity beneath it.
			finish();
			break;

		default:
			break;
		}
	}
	 
	/** 请求代码 */
	private int requestCode = 106;
	/**
	 * Order: initListener runs before initSettings, so registerHandler is still null during initListener;
	 * sendMsg tolerates that.
	 */
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered with ActivityStack before its layout is set.
		ActivityStack.pushActivity(this);
		this.setContentView(R.layout.user_register_tw_activity);
		super.initView();
		initListener();
		initSettings();
		refreshView();
	}

}
