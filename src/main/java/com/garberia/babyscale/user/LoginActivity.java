/*
 * Login screen that takes a password plus a phone number, or an email address when
 * ToastUtil.isTraditionalChinese() is true. onCreate binds views and text watchers, then creates
 * loginHandler, then the LoginManager that receives it. A login tap checks the input and the
 * network again and passes account, password and ipAddress to loginTask.login. Forgot password
 * opens ForgetPassWordActivity, or in Traditional Chinese mode a dialog with an email field.
 */
package com.garberia.babyscale.user;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.myview.ClearEditText;
import com.garberia.util.ToastUtil;
import com.garberia.babyscale.user.myview.EmailAutoCompleteTextView;
import com.garberia.util.ActivityChecker;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.TextUtil;
import com.garberia.util.activity.ActivityStack;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.login.LoginManager;

/**
 * 登录页面
 */
public class LoginActivity extends MyActivity implements View.OnClickListener {

    ClearEditText phoneEditText; // 手机号框
    EmailAutoCompleteTextView emailEditText; // 邮箱框
    ClearEditText passwordEditText; // 密码框
    private Button loginButton; // 绑定按钮
    private Button forgetPasswordButton; // 忘记密码按钮
    private Button cancelButton; // 取消按钮
    Handler loginHandler;

    /**
     * Made once in onCreate and reused for every login attempt.
     */
    LoginManager loginTask;
    String ipAddress;
    /** 繁体系统 **/
    Dialog forgetDialog;
    public final int typeLogin = 1;
    public final int typeMax = 6;
    public final int msgLoginResult = 10001;
    public final int msgCount = 5;
    public final int msgInit = 0;
    public final int delayMillis = 2000;
    String resetEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.pushActivity(this);// 将登录页面压入页面栈
        setContentView(R.layout.activity_login);
        // initView runs before initListener, so the network check and any fetch thread start
        // before a view is bound.
        initView();
        initListener();
        loginHandler = new LoginHandler(this);
        // Built after loginHandler so LoginManager receives a non-null handler.
        loginTask = new LoginManager(context, activity, loginHandler);

    }

    // --------------------------------------------------------------------------------------------
    // initView方法
    // --------------------------------------------------------------------------------------------

    /**
     * 设定键盘弹出方式
     * 
     * @param flag
     *            是否弹起
     * @param host
     *            显示在谁身上
     */
    private void showKeyboardDelayed(final boolean flag, final View host) {
        // new Handler() binds to the calling UI thread; the runnable gets the focus flag as it was
        // at call time and runs one second later.
        Handler handler = new Handler();
        handler.postDelayed(new LoginSoftInputRunnable(this, host, flag), 1000);
    }

    @Override
    protected final void initView() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The fetch thread is started only when a network is available.
            ThreadStarter.startThread(new FetchIpRunnable(this));
        }
    }

    /**
     * 发送消息
     * 
     * @param what
     *            消息类型
     */
    void sendMsg(int what) {
        Message message = new Message();
        message.what = what;
        message.obj = null;
        // Messages sent before onCreate assigns loginHandler are dropped.
        if (loginHandler != null) {
            loginHandler.sendMessage(message);
        }
    }

    /**
     * 显示不可取消的提示对话框
     * 
     * @param message
     *            提示内容
     */
    void showMessageDialog(String message) {
        // Built with cancelable false; the positive button's action is in CancelDialogListener.
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(message);
        builder.setCancelable(Boolean.valueOf(false));
        builder.setPositiveButton(getString(R.string.done),
                new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * 开线程发送重置密码邮件
     */
    void sendResetEmail(String email) {
        // The email is handed to the runnable when this is called, and the thread starts at once.
        ThreadStarter.startThread(new ResetPasswordRunnable(this, email));
    }

    // --------------------------------------------------------------------------------------------
    // initListener方法
    // --------------------------------------------------------------------------------------------

    /**
     * 判断提交按钮是否可以点击
     * 
     * @param emailEt
     *            邮箱输入框
     * @param pwdEt
     *            密码输入框
     * @return
     */
    Boolean validateInput(EditText emailEt, EditText pwdEt) {
        // Text is not trimmed, so a single space counts as input.
        String email = emailEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        // 判断提交按钮是否可以点击
        if (email.length() > 0) {
            if (pwd.length() > 0) {
                setLoginEnabled((email.length() > 0 && pwd.length() > 0));
                return email.length() > 0 && pwd.length() > 0;
            } else {
                setLoginEnabled(pwd.length() > 0);
                return pwd.length() > 0;
            }
        } else {
            setLoginEnabled(email.length() > 0);
            return email.length() > 0;
        }
    }

    /**
     * 设定是否可以登录，可以登录则显示绑定按钮
     */
    private void setLoginEnabled(Boolean enabled) {
        // Enabling also resets the label to the Login string; disabling changes only the enabled
        // state and colour.
        if (enabled) {
            loginButton.setEnabled(true);
            // 改变按钮显示的文字
            loginButton.setText(getString(R.string.Login));
            // 改变文字颜色
            loginButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(getResources().getColor(2131230757));
        }
    }

    @Override
    protected final void initListener() {
        // 设置编辑框
        phoneEditText = (ClearEditText) findViewById(R.id.login_et_tel_number);
        // 设置获取焦点
        phoneEditText.setFocusable(true);
        // The phone field gets the phone keypad input type.
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // 请求获取焦点
        phoneEditText.requestFocus();
        // 改变默认选项的颜色
        phoneEditText.setHintTextColor(getResources().getColor(
                R.color.line_child_info));
        // 密码输入框
        passwordEditText = (ClearEditText) findViewById(R.id.login_et_password);
        // The password text uses line_child_info, the same colour the phone field uses for its
        // hint.
        passwordEditText.setTextColor(getResources().getColor(
                R.color.line_child_info));
        showKeyboardDelayed(phoneEditText.isFocused(), phoneEditText);
        // 取消按钮
        cancelButton = (Button) findViewById(R.id.login_btn_cancel);
        cancelButton.setOnClickListener(this);
        // 绑定按钮
        loginButton = (Button) findViewById(R.id.login_btn_login);
        loginButton.setOnClickListener(this);

        // Starts disabled, the same result validateInput gives for two empty fields.
        setLoginEnabled(false);
        // 邮箱输入框
        emailEditText = (EmailAutoCompleteTextView) findViewById(R.id.login_et_email_address);

        // Shown here unconditionally and given focus, taking it from the phone field; the branch
        // below may hide it again.
        emailEditText.setVisibility(View.VISIBLE);
        emailEditText.setFocusable(true);
        emailEditText.requestFocus();
        showKeyboardDelayed(emailEditText.isFocused(), emailEditText);
        // Only one account field stays visible, email in Traditional Chinese mode and phone
        // otherwise; both keep their text watchers.
        if (ToastUtil.isTraditionalChinese()) {
            phoneEditText.setVisibility(View.GONE);
            emailEditText.setVisibility(View.VISIBLE);
        } else {
            phoneEditText.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.GONE);
        }// 输入邮箱后监听
        emailEditText.addTextChangedListener(new AccountTextWatcher(this));
        // 输入手机后监听
        phoneEditText.addTextChangedListener(new LoginPhoneWatcher(this));
        // 输入密码后监听
        passwordEditText.addTextChangedListener(new InputValidationWatcher(
                this));
        // 得到按钮 ,并添加监听
        forgetPasswordButton = (Button) findViewById(R.id.login_btn_forgot_password);
        forgetPasswordButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // There is no default case, so other view ids do nothing.
        switch (view.getId()) {
        case R.id.login_btn_cancel:
            // Cancel only finishes this activity.
            finish();
            break;
        case R.id.login_btn_forgot_password:
            // / **判断是否是繁体字清况*/
            if (ToastUtil.isTraditionalChinese()) {
                DialogBuilder builder = new DialogBuilder(this);
                // 设置对话框可取消
                builder.setCancelable((Boolean.valueOf(true)));
                // /对话框标题
                builder.setTitle(getString(R.string.regest_reset_dialog_title));
                // Inflated with a null parent, so the root's XML layout parameters are not
                // applied. The same inflated view is passed to ResetEmailClickListener.
                View layout = getLayoutInflater().inflate(
                        R.layout.activity_forget_password2, null);
                builder.setView(layout);
                builder.setPositiveButton(getString(R.string.done), new ResetEmailClickListener(
                        this, layout));
                builder.setNegativeButton(getString(R.string.cancel), new ForgetDialogCancelListener(
                        this));
                // Each tap builds a new dialog and replaces the reference kept in forgetDialog.
                this.forgetDialog = builder.create();
                this.forgetDialog.show();

            } else {
                // Other locales use the SMS reset screen.
                openActivity(ForgetPassWordActivity.class, true);
            }
            break;
        case R.id.login_btn_login:
            // ActivityChecker.canProceed can stop the tap before any input is read.
            if (!ActivityChecker.canProceed(activity)) {
                return;
            }
            if (ToastUtil.isTraditionalChinese()) {
                // validateInput also refreshes the button state as it checks.
                if (validateInput(emailEditText, passwordEditText)) {// 判断提交按钮是否可以点击
                    // Email mode checks the address format and shows regest_dialog_error on
                    // failure; phone mode only requires non-empty text.
                    if (TextUtil.isEmail(emailEditText.getText()
                            .toString())) { // 判断邮箱是否合法
                        // A false result from checkNetwork ends the tap without a login call.
                        if (NetworkUtil.checkNetwork(this)) {
                            String phoneNumber = null;
                            if (ToastUtil.isTraditionalChinese()) {
                                phoneNumber = emailEditText.getText()
                                        .toString();
                            } else {

                                phoneNumber = phoneEditText.getText()
                                        .toString();
                            }
                            String password = passwordEditText.getText()
                                    .toString();
                            // ipAddress is never assigned in this class. It holds whatever other
                            // code sets, or null.
                            loginTask.login(phoneNumber, password, ipAddress);
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.regest_dialog_error);
                    }

                } else {
                    return;
                }
            } else {
                if (validateInput(phoneEditText, passwordEditText)) {
                    // As in email mode, no network means no login call.
                    if (!NetworkUtil.checkNetwork(this)) {
                        return;
                    }
                    String phoneNumber = null;
                    if (ToastUtil.isTraditionalChinese()) {
                        phoneNumber = emailEditText.getText().toString();
                    } else {

                        phoneNumber = phoneEditText.getText().toString();
                    }
                    String password = passwordEditText.getText().toString();
                    loginTask.login(phoneNumber, password, ipAddress);
                } else {
                    return;
                }
            }
            break;
        }
    }
}
