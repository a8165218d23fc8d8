/*
 * Entry screen with a register button and a login button. onCreate pushes the activity onto
 * ActivityStack, sets the layout and binds both buttons to onClick. onClick opens
 * RegisterTWActivity when ToastUtil.isTraditionalChinese() is true and RegisterActivity otherwise,
 * or LoginActivity, each with the same false flag.
 */
package com.garberia.babyscale.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garberia.babyscale.R;
import com.garberia.util.ToastUtil;
import com.garberia.util.activity.ActivityStack;
import com.garberia.util.activity.MyActivity;

/**
 * 注册、登录选择
 * */
public class InitActivity extends MyActivity implements View.OnClickListener {
	private Button registerButton; // 注册按钮
	private Button loginButton; // 登录按钮

	@Override
	protected final void initListener() {
		registerButton = (Button) findViewById(R.id.init_register);
		loginButton = (Button) findViewById(R.id.init_login);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.init_register:
			// **判断是否是繁体字清况*/
			if (ToastUtil.isTraditionalChinese()) {
				openActivity(RegisterTWActivity.class, false);
			} else {
				openActivity(RegisterActivity.class, false);
			}
			break;
		case R.id.init_login:
			openActivity(LoginActivity.class, false);
			break;

		// Views with other ids are ignored.
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_init);

		initListener();
	}
}
