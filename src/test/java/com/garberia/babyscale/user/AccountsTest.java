/*
 * Robolectric tests walk the account screens the way a user reaches them, typing and clicking
 * through the Screens helpers and following each started intent to the next screen. Each test
 * first calls fresh(), which empties the WebServiceStandIn server and the database. It then seeds
 * accounts, families or SMS codes on the server, or makes direct service calls with call().
 * Results are checked in three places: the intent the screen starts, the values in
 * TestSupport.prefs() and the local DAO tables, and the server's own records. Tests that switch
 * the default locale to Taiwan rely on restoreLocale to put it back.
 */
package com.garberia.babyscale.user;

import static com.garberia.babyscale.user.Screens.call;
import static com.garberia.babyscale.user.Screens.click;
import static com.garberia.babyscale.user.Screens.dialogWith;
import static com.garberia.babyscale.user.Screens.fresh;
import static com.garberia.babyscale.user.Screens.open;
import static com.garberia.babyscale.user.Screens.started;
import static com.garberia.babyscale.user.Screens.type;
import static com.garberia.babyscale.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.setting.FamilyManageActivity;
import com.garberia.babyscale.user.family.SelectMotherInfoActivity;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.SortModel;
import com.garberia.util.growth.standard.BodyDaoImpl;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.helper.CipherHelper;
import com.garberia.util.media.ImageStorage;
import com.garberia.util.ui.ProgressDialogHelper;

import java.io.File;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

/** The account screens, each from where the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	/**
	 * JUnit builds a new instance for every test, so this holds the default locale as it was
	 * before that test ran.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		// Without this, a test that sets Locale.TAIWAN would leave later tests in the same JVM
		// running under the Taiwan locale.
		Locale.setDefault(locale);
	}

	/**
	 * setup() drives the activity through create, start and resume, so its buttons are laid out
	 * and clickable before the test uses them.
	 */
	private static InitActivity init() {
		return Robolectric.buildActivity(InitActivity.class).setup().get();
	}

	/** The init screen opens log in, and register by phone outside Taiwan. */
	@Test
	public void initScreenOpensLoginOrRegister() throws Exception {
		fresh();
		InitActivity init = init();
		click(init, R.id.init_login);
		started(init, LoginActivity.class);
		// started took the login intent off the queue, so the next check sees the intent from this
		// second click, not the first one again.
		click(init, R.id.init_register);
		started(init, RegisterActivity.class);
	}

	/** Log in by phone stores the account, fetches the families and opens the family screen; a member photo that is no picture leaves no empty file behind. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void loginByPhoneFetchesFamilies() throws Exception {
		WebServiceStandIn server = fresh();
		WebServiceStandIn.Account account = server.addAccount("13800000001", "secret1");
		server.addFamily(account.id, "{\"name\":\"宝宝\",\"gender\":1,\"birthday\":\"2026-01-01\",\"height\":50,\"weight\":3.5}");
		// UploadPhoto is called directly with bytes that are plain text, not an image; the name
		// the server returns under data.name becomes the second member's avatar.
		String photo = call("UploadPhoto", "memberId", account.id, "clientKey", account.clientKey, "photoStream",
				Base64.getEncoder().encodeToString("no picture".getBytes())).getJSONObject("data").getString("name");
		server.addFamily(account.id, "{\"name\":\"爸爸\",\"gender\":1,\"avatar\":\"" + photo + "\"}");
		InitActivity init = init();
		click(init, R.id.init_login);
		LoginActivity login = open(init, LoginActivity.class);
		type(login, R.id.login_et_tel_number, "13800000001");
		type(login, R.id.login_et_password, "secret1");
		click(login, R.id.login_btn_login);

		// getIntExtra falls back to 0, so a missing flag extra fails the check instead of passing
		// by default.
		assertEquals(2, started(login, FamilyManageActivity.class).getIntExtra("flag", 0));
		// The defaults null and -1 cannot be mistaken for stored values, so these checks prove the
		// login wrote both keys.
		assertEquals(account.clientKey, TestSupport.prefs().getString("clientKey", null));
		assertEquals(account.id, TestSupport.prefs().getInt("memberId", -1));
		// The first row found locally is the first family added on the server, the baby.
		assertEquals("宝宝", ((Family) new FamilyDaoImpl(login).findAll().get(0)).getName());
		// Under NATIVE graphics the text bytes really fail to decode as a bitmap, and no file
		// under the photo's name may remain in the photo directory.
		assertFalse(new File(ImageStorage.photoDir, photo).exists());
	}

	/** In Taiwan, the password is reset by e-mail, and the mailed password logs in by e-mail. */
	@Test
	public void resetPasswordByEmailThenLoginByEmail() throws Exception {
		WebServiceStandIn server = fresh();
		server.addAccount("mum@example.com", "secret1");
		// Set after fresh() and before LoginActivity is built, so the screen is created under the
		// Taiwan locale.
		Locale.setDefault(Locale.TAIWAN);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// In this locale the phone field is hidden, so the login below goes through the e-mail
		// field.
		assertEquals(View.GONE, login.findViewById(R.id.login_et_tel_number).getVisibility());
		click(login, R.id.login_btn_forgot_password);
		// Here the forgot-password button shows a dialog rather than starting a screen, so the
		// latest dialog is taken from ShadowDialog.
		Dialog forgot = ShadowDialog.getLatestDialog();
		((TextView) forgot.findViewById(R.id.forgot_dialog_email)).setText("mum@example.com");
		forgot.findViewById(R.id.main_dialog_btn_positive).performClick();

		// dialogWith keeps running the looper until a dialog titled with the confirmation string
		// appears, so the reset request has completed.
		dialogWith(R.id.main_dialog_txt_title, login.getString(R.string.dialog_reset_pass_ok));
		// The server keeps the password it generated for the reset, and the test logs in with
		// exactly that value.
		String mailed = server.lastResetPassword("mum@example.com");
		type(login, R.id.login_et_email_address, "mum@example.com");
		type(login, R.id.login_et_password, mailed);
		click(login, R.id.login_btn_login);
		started(login, FamilyManageActivity.class);
		assertEquals("mum@example.com", TestSupport.prefs().getString("userName", null));
	}

	/** A mainland number is confirmed, the SMS code is sent, and the verify screen opens. */
	@Test
	public void registerByPhoneRequestsSmsCode() throws Exception {
		WebServiceStandIn server = fresh();
		InitActivity init = init();
		click(init, R.id.init_register);
		RegisterActivity register = open(init, RegisterActivity.class);
		type(register, R.id.phone_edit, "13800000002");
		click(register, R.id.get_verifycode_button);
		// dialogWith compares the whole message, so it must read the +86 prefix, two spaces and
		// the number exactly; confirming it sends the SMS code.
		dialogWith(R.id.main_dialog_txt_msg, "+86  13800000002").findViewById(R.id.main_dialog_btn_positive).performClick();

		RegisterVerifyActivity verify = open(register, RegisterVerifyActivity.class);
		// The verify screen's label puts a single space between code and number, unlike the two
		// spaces in the confirm dialog.
		assertEquals("+86 13800000002", ((TextView) verify.findViewById(R.id.phone_label)).getText().toString());
		assertTrue(server.lastSmsCode("13800000002").matches("\\d{6}"));
	}

	/** After the countdown a new code is sent; the right code opens set password. */
	@Test
	public void verifyResendsThenAcceptsCode() throws Exception {
		WebServiceStandIn server = fresh();
		// The verify screen is built directly with the Phone and Code extras that the register
		// screen would pass.
		RegisterVerifyActivity verify = Robolectric.buildActivity(RegisterVerifyActivity.class, new Intent()
				.putExtra("Phone", "13800000003").putExtra("Code", "86")).setup().get();
		// Moving the main looper's clock 61 s past creation lets the resend countdown finish
		// before the button is read.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		Button resend = (Button) verify.findViewById(R.id.resend_button);
		// The raw resource id is used as it stands; once the countdown is over, the button text
		// must equal that string.
		assertEquals(verify.getString(2131099984), resend.getText().toString());
		resend.performClick();
		// waitFor runs the looper until the latest toast equals the string with that raw id, which
		// is how the answered resend is detected.
		waitFor(() -> verify.getString(2131099686).equals(ShadowToast.getTextOfLatestToast()));

		// lastSmsCode gives the newest code for the number, so after the resend this is the code
		// the user would type.
		String code = server.lastSmsCode("13800000003");
		type(verify, R.id.verify_edit, code);
		click(verify, R.id.next_button);
		Intent next = started(verify, SetPassWordActivity.class);
		// Flag 0 is the register path, the one that later shows the register label on the
		// set-password button.
		assertEquals(0, next.getIntExtra("Flag", -1));
		assertEquals("13800000003", next.getStringExtra("Phone"));
		// VerifyCode travels as an int, so a code such as 012345 would arrive as 12345; parseInt
		// makes the expected value match that.
		assertEquals(Integer.parseInt(code), next.getIntExtra("VerifyCode", 0));
	}

	/** After register: the account is made, kept as logged in, and the mother screen opens. */
	@Test
	public void setPasswordRegistersAndOpensMotherScreen() throws Exception {
		WebServiceStandIn server = fresh();
		// Requesting the code through the service gives the server a current code for this number
		// without walking through the register screens.
		call("GetSMSVerifyCodeForRegister2", "phoneNumber", "13800000004");
		SetPassWordActivity setPassword = Robolectric.buildActivity(SetPassWordActivity.class, new Intent()
				.putExtra("Flag", 0).putExtra("Phone", "13800000004")
				.putExtra("VerifyCode", Integer.parseInt(server.lastSmsCode("13800000004")))).setup().get();
		// The view with this raw id is the set-password screen's submit button; its label tells
		// the register path from the reset path.
		assertEquals(setPassword.getString(R.string.bottom_register), ((Button) setPassword.findViewById(2131296269)).getText());
		type(setPassword, R.id.password_edit, "secret1");
		type(setPassword, R.id.password_confirm_edit, "secret1");
		click(setPassword, 2131296269);

		assertEquals(2, started(setPassword, SelectMotherInfoActivity.class).getIntExtra("flag", 0));
		assertEquals("13800000004", TestSupport.prefs().getString("userName", null));
		// GetFamiliesByMemberId answering err_code 0 for the saved clientKey and memberId shows
		// the server accepts the stored session.
		assertEquals(0, call("GetFamiliesByMemberId", "clientKey", TestSupport.prefs().getString("clientKey", null),
				"memberId", TestSupport.prefs().getInt("memberId", -1)).getInt("err_code"));
	}

	/** A reset: code by SMS, new password, then the login screen. */
	@Test
	public void forgotPasswordByPhoneSetsNewPassword() throws Exception {
		WebServiceStandIn server = fresh();
		server.addAccount("13800000005", "secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.login_btn_forgot_password);
		// Outside Taiwan the forgot button starts a full screen instead of the dialog used in the
		// e-mail test.
		ForgetPassWordActivity forget = open(login, ForgetPassWordActivity.class);
		type(forget, R.id.forget_et, "13800000005");
		click(forget, R.id.submit_forget);

		RegisterVerifyActivity verify = open(forget, RegisterVerifyActivity.class);
		type(verify, R.id.verify_edit, server.lastSmsCode("13800000005"));
		click(verify, R.id.next_button);
		SetPassWordActivity setPassword = open(verify, SetPassWordActivity.class);
		// Here the same button carries the reset label, so the intent from verify chose the reset
		// path.
		assertEquals(setPassword.getString(R.string.bottom_reset), ((Button) setPassword.findViewById(2131296269)).getText());
		type(setPassword, R.id.password_edit, "secret2");
		type(setPassword, R.id.password_confirm_edit, "secret2");
		click(setPassword, 2131296269);
		started(setPassword, LoginActivity.class);
		// Login3 takes the password in the form CipherHelper.encrypt produces; err_code 0 means
		// the new password is now the valid one.
		assertEquals(0, call("Login3", "username", "13800000005", "password", CipherHelper.encrypt("secret2")).getInt("err_code"));
	}

	/** In Taiwan, register by e-mail, then the login screen; the account logs in. */
	@Test
	public void registerByEmailOpensLogin() throws Exception {
		fresh();
		// Set before InitActivity is built, so its register button leads to the e-mail register
		// screen instead of the phone one.
		Locale.setDefault(Locale.TAIWAN);
		InitActivity init = init();
		click(init, R.id.init_register);
		RegisterTWActivity register = open(init, RegisterTWActivity.class);
		type(register, R.id.register_tw_setemail, "dad@example.com");
		type(register, R.id.register_tw_setpwd, "secret1");
		click(register, R.id.register_nextStep);

		started(register, LoginActivity.class);
		assertEquals(0, call("Login3", "username", "dad@example.com", "password", CipherHelper.encrypt("secret1")).getInt("err_code"));
	}

	/** Regions by letter; the picked region's code is shown and used for the number check. */
	@Test
	public void selectRegionByLetterSetsItsCode() throws Exception {
		WebServiceStandIn server = fresh();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		click(register, R.id.region_button);
		// The returned intent is kept, because receiveResult must be given this same request
		// intent for the reply to reach the register screen.
		Intent request = started(register, SelectRegionActivity.class);
		SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class, request).setup().get();
		// The touch y is the slot's centre: letter index 23 covers 23/27 to 24/27 of the bar's
		// height, and 23.5/27 lies halfway, so a 270 px bar is touched at y 235.
		View sideBar = regions.findViewById(R.id.sidebar);
		// X is the 24th of the bar's 27 letters (A-Z, #)
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, sideBar.getHeight() * 23.5F / 27, 0));
		ListView list = (ListView) regions.findViewById(R.id.listview_region);
		// The touch moves the list's selection to the first region under that letter, and the
		// popup view shows the letter itself.
		int position = list.getSelectedItemPosition();
		assertEquals("X", ((TextView) regions.findViewById(R.id.dialog)).getText().toString());
		assertEquals("香港", ((SortModel) list.getItemAtPosition(position)).getName());
		shadowOf(list).performItemClick(position);

		assertEquals(20, shadowOf(regions).getResultCode());
		// The two activities were built separately, so the region screen's result is handed to the
		// register screen here by hand.
		shadowOf(register).receiveResult(request, 20, shadowOf(regions).getResultIntent());
		assertEquals("香港 +852", ((Button) register.findViewById(R.id.region_button)).getText().toString());
		type(register, R.id.phone_edit, "51234567");
		click(register, R.id.get_verifycode_button);
		// The confirm message now carries +852 instead of the default +86, so the picked code
		// drives the number check.
		dialogWith(R.id.main_dialog_txt_msg, "+852  51234567").findViewById(R.id.main_dialog_btn_positive).performClick();
		started(register, RegisterVerifyActivity.class);
		assertTrue(server.lastSmsCode("51234567") != null);
	}

	/** Log out uploads the local records, clears the user and opens the init screen; with the service unreachable it keeps them and offers its buttons again. */
	@Test
	public void logoutSyncsRecordsAndClearsUser() throws Exception {
		WebServiceStandIn server = fresh();
		WebServiceStandIn.Account account = server.addAccount("13800000006", "secret1");
		TestSupport.logIn(account);
		Family mum = TestSupport.addMother(server, account);
		BodyDB body = new BodyDB();
		body.setFamilyID(mum.getFamilyId());
		body.setWeight(56.5F);
		// The record is saved only in the local table with the mother's family id, so logout has
		// something to upload.
		new BodyDaoImpl(RuntimeEnvironment.getApplication()).save(body);
		LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
		// While down is open the service is unreachable; leaving the try block restores it before
		// the second click.
		try (AutoCloseable down = TestSupport.serviceDown()) {
			click(logout, R.id.logout_btn);
			waitFor(() -> logout.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
		}
		// After the failure the progress dialog is hidden and the logout buttons are shown again.
		assertFalse(ProgressDialogHelper.dialog.isShowing());
		assertEquals(View.VISIBLE, logout.findViewById(R.id.logout_btn_layout).getVisibility());
		// Nothing was cleared: the clientKey and the unsent record are both kept, and no screen
		// was started.
		assertEquals(account.clientKey, TestSupport.prefs().getString("clientKey", null));
		assertEquals(1, new BodyDaoImpl(logout).findAll().size());
		assertNull(shadowOf(logout).getNextStartedActivity());

		click(logout, R.id.logout_btn);
		started(logout, InitActivity.class);
		assertNull(TestSupport.prefs().getString("clientKey", null));
		// The default 0 differs from -1, so this checks that memberId is written as -1 rather than
		// removed.
		assertEquals(-1, TestSupport.prefs().getInt("memberId", 0));
		assertTrue(new FamilyDaoImpl(logout).findAll().isEmpty());
		assertTrue(new BodyDaoImpl(logout).findAll().isEmpty());
		// The server's body_id equals the local record's id, so the record was uploaded before the
		// tables were emptied.
		assertEquals(body.getBodyID(), server.bodies(account.id).getJSONObject(0).getString("body_id"));
	}
}
