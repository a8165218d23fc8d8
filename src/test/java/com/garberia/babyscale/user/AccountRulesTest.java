/*
 * Checks how the account screens fail. It covers the splash sync with a refused key or no service,
 * log-in with a wrong password or no network, and the register, verify, set-password and
 * forgot-password steps on bad input and server refusals. Each test starts from fresh and builds a
 * screen with Robolectric. It drives the screen through the type and click helpers from Screens,
 * then waits for the toast or dialog that shows. Besides the message, several tests assert that no
 * next screen started and that no key was stored.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

/** The error paths the account screens handle: server error codes, checks before a call, no network. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	private static void toast(Activity activity, int id) throws InterruptedException {
		// Polls until the latest toast is the given string resource; the toast appears only when
		// the background reply arrives, so an immediate check could miss it.
		waitFor(() -> activity.getString(id).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A sync the server refuses shows its message and opens the main screen, once. */
	@Test
	public void splashShowsSyncErrorAndGoesOn() throws Exception {
		WebServiceStandIn server = fresh();
		WebServiceStandIn.Account account = server.addAccount("13800000010", "secret1");
		TestSupport.addMother(server, account);
		// A stored key the server doesn't accept for this member id makes the splash's sync fail
		// with the server's own message.
		TestSupport.prefs().edit().putString("clientKey", "stale").putInt("memberId", account.id)
				.putString("userName", account.name).commit();
		LoadPage splash = Robolectric.buildActivity(LoadPage.class).setup().get();

		// The failure doesn't stop the splash: it still opens the main screen.
		started(splash, MainActivity.class);
		assertEquals("clientKey does not match memberId", ShadowToast.getTextOfLatestToast());
		// Real time passes for background threads, then queued main-thread work runs, so a second
		// start or a second toast would show up in the checks below.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	/** With the service unreachable the splash retries, then goes on with what the phone holds. */
	@Test
	public void splashGoesOnWhenServiceIsDown() throws Exception {
		WebServiceStandIn server = fresh();
		WebServiceStandIn.Account account = server.addAccount("13800000012", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		// The outage ends with the block; the splash must reach the main screen while it lasts.
		try (AutoCloseable down = TestSupport.serviceDown()) {
			LoadPage splash = Robolectric.buildActivity(LoadPage.class).setup().get();
			started(splash, MainActivity.class);
		}
	}

	/** A wrong password is refused: its message, and nothing stored. */
	@Test
	public void loginRefusesWrongPassword() throws Exception {
		WebServiceStandIn server = fresh();
		server.addAccount("13800000011", "secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_et_tel_number, "13800000011");
		type(login, R.id.login_et_password, "secret2");
		click(login, R.id.login_btn_login);

		// The id is given as a number and resolved with getString inside toast.
		toast(login, 2131100031);
		// No clientKey is stored, so the refusal leaves the phone logged out.
		assertNull(TestSupport.prefs().getString("clientKey", null));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** Without a network, log in asks to open the settings and calls nothing. */
	@Test
	public void loginOfflinePromptsForNetwork() throws Exception {
		fresh();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Set after setup, so the screen meets the missing network when log-in is tapped.
		shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		type(login, R.id.login_et_tel_number, "13800000012");
		type(login, R.id.login_et_password, "secret1");
		click(login, R.id.login_btn_login);

		assertEquals(login.getString(R.string.msg_network), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The alert is also the latest dialog of any kind, so no other dialog opened after it.
		assertEquals(ShadowAlertDialog.getLatestAlertDialog(), ShadowDialog.getLatestDialog());
	}

	/** A number that fails the region's rule is refused at once; a registered one by the server. */
	@Test
	public void registerRefusesBadOrTakenNumber() throws Exception {
		WebServiceStandIn server = fresh();
		server.addAccount("13800000013", "secret1");
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.phone_edit, "12345");
		click(register, R.id.get_verifycode_button);
		toast(register, 2131099671);

		type(register, R.id.phone_edit, "13800000013");
		click(register, R.id.get_verifycode_button);
		// A number that passes the local check first shows a confirm dialog with the country code
		// and the number; its positive button sends the request that the server refuses.
		dialogWith(R.id.main_dialog_txt_msg, "+86  13800000013").findViewById(R.id.main_dialog_btn_positive).performClick();
		toast(register, R.string.account_exit);
		assertNull(shadowOf(register).getNextStartedActivity());
	}

	/** A wrong code is refused; a number registered meanwhile offers to log in. */
	@Test
	public void verifyRefusesWrongCodeAndOffersLogin() throws Exception {
		WebServiceStandIn server = fresh();
		// Asks the server for a register code, so lastSmsCode has one to return.
		call("GetSMSVerifyCodeForRegister2", "phoneNumber", "13800000014");
		String code = server.lastSmsCode("13800000014");
		RegisterVerifyActivity verify = Robolectric.buildActivity(RegisterVerifyActivity.class, new Intent()
				.putExtra("Phone", "13800000014").putExtra("Code", "86")).setup().get();
		// The wrong code is chosen to differ from the real one: 999999, or 999998 when 999999 is
		// the issued code.
		type(verify, R.id.verify_edit, code.equals("999999") ? "999998" : "999999");
		click(verify, R.id.next_button);
		toast(verify, 2131099683);

		// The number is registered between the two attempts, so the right code now leads to the
		// already-registered dialog.
		server.addAccount("13800000014", "secret1");
		type(verify, R.id.verify_edit, code);
		click(verify, R.id.next_button);
		dialogWith(R.id.main_dialog_txt_title, verify.getString(R.string.phone_registered_title))
				.findViewById(R.id.main_dialog_btn_positive).performClick();
		started(verify, LoginActivity.class);
	}

	/** Passwords that differ are refused before any call; one the server finds too short after it. */
	@Test
	public void setPasswordRefusesMismatchOrShortPassword() throws Exception {
		WebServiceStandIn server = fresh();
		call("GetSMSVerifyCodeForRegister2", "phoneNumber", "13800000015");
		SetPassWordActivity setPassword = Robolectric.buildActivity(SetPassWordActivity.class, new Intent()
				.putExtra("Phone", "13800000015")
				.putExtra("VerifyCode", Integer.parseInt(server.lastSmsCode("13800000015")))).setup().get();
		type(setPassword, R.id.password_edit, "secret1");
		// A confirmation that differs is refused before any call; the matching short password
		// below goes to the server, which refuses it.
		type(setPassword, R.id.password_confirm_edit, "secret2");
		// The button is given by its numeric id.
		click(setPassword, 2131296269);
		toast(setPassword, 2131099688);

		type(setPassword, R.id.password_edit, "abc");
		type(setPassword, R.id.password_confirm_edit, "abc");
		click(setPassword, 2131296269);
		toast(setPassword, 2131099694);
		assertNull(shadowOf(setPassword).getNextStartedActivity());
	}

	/** A forgotten password for a number with no account is refused with the server's code. */
	@Test
	public void forgotPasswordRefusesUnknownNumber() throws Exception {
		fresh();
		ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
		type(forget, R.id.forget_et, "13800000016");
		// The server refuses the unknown number, and its code is shown as the toast checked below.
		click(forget, R.id.submit_forget);

		toast(forget, 2131099676);
		assertNull(shadowOf(forget).getNextStartedActivity());
	}
}
