/*
 * Drives TellServiceActivity, the service card screen, with the activation state left in the
 * prefs. It checks the action button's text, the activation dialog and the answers the server
 * gives to it, and the hotline calls offered on this screen and on the detail page. Each test
 * calls open first, because open creates the account and the server whose card list the tests
 * read. activate chains the input dialog, the request and the status dialog shown through
 * OverviewDialogManager, and returns the status text once the request has finished.
 */
package com.garberia.babyscale.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.util.overview.OverviewDialogManager;

import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.WebServiceStandIn;

/** The service card screen, opened from the slide menu by a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCardTest {
	/**
	 * Set by open. Its cards() map has card numbers as keys and the matching PINs as values.
	 */
	private WebServiceStandIn server;

	/** The screen with the service state that login left in the prefs (time "" : none yet). */
	private TellServiceActivity open(String time, boolean activated) throws Exception {
		// The service prefs are written after login and the database reset, and the activity is
		// built only after they are committed, so setup reads these values.
		server = TestSupport.server();
		TestSupport.logIn(server.addAccount("13800000000", "secret1"));
		TestSupport.clearDatabase();
		TestSupport.prefs().edit().putString("ServiceActivationtime", time).putBoolean("ServiceActivation", activated)
				.commit();
		return Robolectric.buildActivity(TellServiceActivity.class).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Enters the card and PIN in the activation dialog and waits for the status it ends with. */
	private static String activate(TellServiceActivity screen, String card, String pin) throws Exception {
		// On an inactive service, the action button opens the dialog for card number and PIN.
		screen.findViewById(R.id.btn_service_action).performClick();
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.edit_activate_name)).setText(card);
		((EditText) input.findViewById(R.id.edit_activate_code)).setText(pin);
		input.findViewById(R.id.btn_activate_service).performClick();
		String loading = screen.getString(R.string.sending_request);
		// The shared status dialog first shows the sending-request text. The poll ends when the
		// server's answer replaces it.
		TestSupport.until(() -> !loading.equals(text(OverviewDialogManager.dialog.getWindow().getDecorView(), R.id.messageView)));
		String status = text(OverviewDialogManager.dialog.getWindow().getDecorView(), R.id.messageView);
		// Advancing the looper one second lets the status dialog's delayed tasks run before the
		// caller goes on.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return status;
	}

	private static void clickPositive(Dialog dialog) {
		dialog.findViewById(R.id.main_dialog_btn_positive).performClick();
	}

	/** A valid card and PIN activate the service; the screen then offers the hotline call. */
	@Test
	public void cardActivatesServiceThenCallsHotline() throws Exception {
		TellServiceActivity screen = open("", false);
		assertEquals("激活服务卡", text(screen.getWindow().getDecorView(), R.id.btn_service_action));
		// Any card the server holds will do, and its map value is the matching PIN.
		Map.Entry<String, String> card = server.cards().entrySet().iterator().next();

		assertEquals("激活成功", activate(screen, card.getKey(), card.getValue()));

		assertEquals("拨打服务热线", text(screen.getWindow().getDecorView(), R.id.btn_service_action));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_activate_info).getVisibility());
		// The date is checked by pattern only, because it depends on the day of the run.
		assertTrue(text(screen.getWindow().getDecorView(), R.id.text_service_date).matches("\\d{4}-\\d\\d-\\d\\d"));
		screen.findViewById(R.id.btn_service_action).performClick();
		// The call goes through a confirm dialog, and ACTION_CALL is started only from its
		// positive button.
		clickPositive(ShadowDialog.getLatestDialog());
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	/** A lapsed service asks for a new card; a cancelled entry sends nothing; bad cards are refused. */
	@Test
	public void lapsedServiceRefusesBadCards() throws Exception {
		// A past activation time with the flag false is shown as a lapsed service: the reactivate
		// label plus the cancel hint.
		TellServiceActivity screen = open("2025/01/01 00:00:00", false);
		assertEquals("重新激活", text(screen.getWindow().getDecorView(), R.id.btn_service_action));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.text_cancel_hint).getVisibility());
		Map.Entry<String, String> card = server.cards().entrySet().iterator().next();
		screen.findViewById(R.id.btn_service_action).performClick();
		Dialog input = ShadowDialog.getLatestDialog();
		input.findViewById(R.id.btn_activate_cancel).performClick();
		assertFalse(input.isShowing());
		// Cancel closes the dialog without sending a request, since no new dialog has replaced it
		// as the latest.
		assertEquals(input, ShadowDialog.getLatestDialog());

		// Adding a digit makes the PIN wrong for a real card. An unknown ten-digit card and a
		// five-digit card each get their own message, and none of the three changes the button.
		assertEquals("卡号或密码错误", activate(screen, card.getKey(), card.getValue() + "9"));
		assertEquals("该服务卡不存在", activate(screen, "1234567890", "000000"));
		assertEquals("卡号长度不正确", activate(screen, "12345", "000000"));
		assertEquals("重新激活", text(screen.getWindow().getDecorView(), R.id.btn_service_action));
	}

	/** The detail page's two links each offer their hotline and call it. */
	@Test
	public void detailPageLinksCallTheirHotlines() throws Exception {
		TellServiceActivity screen = open("", false);
		screen.findViewById(R.id.btn_service_detail).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		ServicesDetailActivity detail = Robolectric.buildActivity(ServicesDetailActivity.class, next).setup().get();
		WebView web = detail.findViewById(R.id.webview_detail);
		String page = shadowOf(web).getLastLoadedUrl();
		// The shadow WebView loads no page, so onPageFinished is called by hand. The activity's
		// client then loads a script, seen as the last loaded URL, that sends link clicks to the
		// linklistner interface.
		shadowOf(web).getWebViewClient().onPageFinished(web, page);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.linklistner.openLink(this.href)"));
		ServiceLinkBridge bridge =
				(ServiceLinkBridge) shadowOf(web).getJavascriptInterface("linklistner");
		// The \A delimiter makes next() return the whole asset file, which is then searched for
		// anchor links in order.
		String html = new Scanner(detail.getAssets().open(page.substring("file:///android_asset/".length())), "UTF-8")
				.useDelimiter("\\A").next();
		Matcher links = Pattern.compile("href=\"(#a\\d)\"").matcher(html);
		String[] titles = {"拨打体重管理服务热线？", "拨打服务退订热线？"};
		String[] numbers = {"tel:4000000000", "tel:860000000000"};

		for (int i = 0; i < 2; i++) {
			assertTrue(links.find());
			// The bridge gets the page URL plus the anchor, as this.href would give it in the
			// script. The first two anchors pair in order with the two titles and numbers.
			bridge.openLink(page + links.group(1));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(titles[i], text(dialog.getWindow().getDecorView(), R.id.main_dialog_txt_title));
			clickPositive(dialog);
			Intent call = shadowOf(detail).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals(numbers[i], call.getDataString());
		}
	}
}
