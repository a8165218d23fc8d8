/*
 * Phone-number registration screen. onCreate runs initView, which sets the default region and
 * starts an IP fetch, then initHandler and then initListener, which wires the views. A text
 * watcher keeps the get-code button enabled only while the phone field has text. showConfirmDialog
 * passes the number and IP to ConfirmDialogClickListener. getVerifyCode starts SendRegisterSmsTask
 * on a worker thread, and results come back through sendMsg to RegisterHandler. When the region
 * picker returns, onActivityResult parses regions.xml again and takes the chosen region's regex
 * and dialing code.
 */
package com.garberia.babyscale.user;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.myview.ClearEditText;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.Region;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ui.ProgressDialogHelper;
import com.garberia.util.xml.RegionXmlParser;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 手机号注册页面
 * 
 */
public class RegisterActivity extends MyActivity {
	/** 无信息 */
	private final int MSG_NONE = 0;
	
	private final int MSG_ONE = 1;

	
	/** 验证码 */
	private final int MAX_CODE_LENGTH = 6;

	/** 手机号码验证失败 */
	private final int MSG_FAIL = 26;

	/** 错误提示 */
	private final int MSG_ERROR = 27;
	/** 所选区域 */
	private final int MSG_REGION = 1007;

	/** 注册验证码 */
	private final int MSG_REGISTER = 10017;

	/** 验证码不一致 */
	private final int MSG_VERIFY = 10018;

	/** 验证码未超时 */
	private final int MSG_VERIFY_OK = 10019;

	/** 延迟刷新时长 */
	private final int DELAY_MS = 1000 * 2;
	
	/** 区域按钮 */
	private Button regionButton;

	/** 登陆按钮 */
	private Button loginButton; 

    /** 区域 */
	private String regionName;

	/** 区域ID */
	String regionCode;	

	/** 区域正则表达式 */
	String phoneRegex;
	
	/** 区域解析对象 */
	private RegionXmlParser regionParser;
	
/** Device IP, sent with the code request */
	String ipAddress;	
	
	/** 待验证的手机号 */
	String verifyText;
	
	/** 获取验证码按钮 */
	Button getCodeButton;
	
	private Button regionPickButton;

	/** 手机号码 */
	ClearEditText phoneEdit;
	/** 区域列表集合 */
	private List regionList;
	
	/** 检验手机文本，并更新获取验证码按钮 */
	Boolean checkPhoneInput(EditText editText) {
		// Only emptiness is tested here, and phoneRegex is not applied. The returned value always
		// equals the new enabled state of getCodeButton.
		String phone = editText.getText().toString();
		Boolean result;
		if (phone.length() > 0) {
			Log.v("RegisterActivity::phoneNumber", phone);
			getCodeButton.setEnabled(true);
			getCodeButton.setTextColor(getResources().getColor(
					R.color.white));
			result = true;
		} else {
			getCodeButton.setEnabled(false);
			getCodeButton.setTextColor(getResources().getColor(2131230760));
			result = false;
		}
		return result;
	}

	/**
	 * The pattern is compiled on every call, and Matcher.matches requires the whole string to
	 * match, not just a substring. With the default regex, "13812345678" and "8613812345678" both
	 * pass, and "12812345678" fails because the second digit must be 3, 4, 5 or 8. An invalid
	 * regex throws PatternSyntaxException.
	 */
	public static boolean matches(String val, String myRegex) {
		Pattern p = Pattern.compile(myRegex);
		return p.matcher(val).matches();
	}
	/**
	 * Only what is set, with no payload. Handler.sendMessage may be called from worker threads,
	 * and RegisterHandler processes the message on the looper it was created on. handler must
	 * already be set by initHandler.
	 */
	public final void sendMsg(int what) {
		Log.v("RegisterActivity:: msg", what + "");
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	/**
	 * Only num and ip go to the confirm listener; code is just displayed. For example, the
	 * message reads "+86  13812345678", with two spaces.
	 */
	public final void showConfirmDialog(String code, String num, String ip) {

		DialogBuilder dialog = new DialogBuilder(this);
		dialog.setTitle(getString(2131099974));
		dialog.setMessage("+" + code + "  " + num);
		dialog.setPositiveButton(getString(android.R.string.ok),
				new ConfirmDialogClickListener(this, num, ip));
		dialog.setNegativeButton(getString(android.R.string.cancel),
				new DismissDialogListener(this));
		dialog.create().show();
	}

	/** 获取验证码 */
	void getVerifyCode(String phone, String ip) {
		Log.v("RegisterActivity", "进入getVerifyCode");
		// The progress dialog is shown on the calling thread before the task starts, and nothing
		// in this method dismisses it.
		ProgressDialogHelper.showDialog(context, R.string.poling_server);
		try {
			// The catch covers only starting the thread. Exceptions thrown inside the task happen
			// on the other thread and never reach it.
			ThreadStarter.startThread(new SendRegisterSmsTask(this, phone, ip));
		} catch (Exception e) {
			Log.v("RegisterActivity::New Thread", e.toString());
		}
	}

	/** 设置Hanlder */
	private void initHandler() {
		// onActivityResult calls this again, so each returned result replaces the handler with a
		// fresh RegisterHandler.
		handler = new RegisterHandler(this);

	}
	@Override
	protected final void initView() { 
		// No IP fetch is started when the network is unavailable.
		if (NetworkUtil.isNetworkAvailable(this)) {
			FetchIpTask r = new FetchIpTask(this);
			ThreadStarter.startThread(r);
		}

		// These defaults stay in force until a region is picked. The regex allows an optional
		// leading 86 followed by an 11-digit number starting 13, 14, 15 or 18.
		regionName = "中国大陆";
		regionCode = "86";
		phoneRegex = "^(86){0,1}1[3,4,5,8]\\d{9}$";
	}
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_register_activity);
		// initView must run before initListener, because initListener writes regionName and
		// regionCode into the button text. The other order would show "null +null".
		initView();
		initHandler();
		initListener ();
	} 

	@Override
	protected final void initListener() {
		regionButton = (Button) findViewById(R.id.region_button);
		regionButton.setText(regionName + " +" + regionCode);

		phoneEdit = (ClearEditText) findViewById(R.id.phone_edit);
		phoneEdit.setFocusable(true);
		phoneEdit.requestFocus();
		
		// This is the focus state just after requestFocus. SoftInputRunnable receives it and runs
		// one second later on a Handler created on the main thread.
		boolean isFirst = phoneEdit.isFocused();
        
		SoftInputRunnable r = new SoftInputRunnable(this,
				phoneEdit, isFirst);
		Handler h = new Handler();
		h.postDelayed(r, 1000);

		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(new FinishClickListener(this));

		getCodeButton = (Button) findViewById(R.id.get_verifycode_button);
		// The button starts disabled to match the empty phone field.
		getCodeButton.setEnabled(false);
		getCodeButton.setTextColor(getResources().getColor(
				R.color.register_button_text_color));
		// 下一步
		getCodeButton.setOnClickListener(new NextClickListener(this));

		phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));

		
		
		// 区域按钮
		regionPickButton = (Button) findViewById(R.id.region_button);
		// This is the same view as regionButton, since both use R.id.region_button.
		regionPickButton.setOnClickListener(new SelectRegionClickListener(this));

		EditText et = phoneEdit;
		et.setOnFocusChangeListener(new HintColorFocusListener(this, et));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		initHandler();
		try {
			// 从assets目录中加载区域文件
			AssetManager am = this.getAssets();
			// regions.xml is parsed again on every returned result, and the stream is closed in
			// finally even if parsing throws. If opening or parsing fails, the error is logged and
			// regionList keeps its previous value, which is null if no parse has succeeded.
			InputStream is = am.open("regions.xml");
			// 创建区域解析器
			regionParser = new RegionXmlParser();
			try {
				regionList = RegionXmlParser.parseRegions(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			Log.e("UserRegionSelectActivity::showRegion()", e.getMessage());
		}
		Log.v("UserRegisterActivity::onActivityResult", "onActivityResult");
		// Only result code 20 changes the region. Any other result leaves the current name, code
		// and regex as they were. The chosen name comes from the "Region" string in the "Key"
		// bundle.
		if (resultCode == 20) {

			
			Bundle b = data.getBundleExtra("Key");
			regionName = b.getString("Region");
			String regionName =this.regionName;
			
			
			
			
			// Exact name match. With no match the previous regex stays; with several matches the
			// last one wins. regionCode is taken with the regex.
			for (int i = 0; i <= regionList.size() - 1; i++) {
				if (regionName.equals(((Region) regionList.get(i))
						.getName())) {
					phoneRegex = ((Region) regionList
					.get(i)).getRegex();
					regionCode = ((Region) regionList.get(i)).getCode();
				}
			}

			// The name is shown even when no region matched, paired with the previous code. For
			// example, an unknown name "X" after the default region shows "X +86".
			regionButton.setText(regionName + " +" + regionCode);
		}
		
	}

}
