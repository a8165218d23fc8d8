/*
 * Drives the slide-menu screens of the main activity under Robolectric: a unit switch whose choice
 * reaches the record screen, the about screen with its mail, call and device links, and the
 * manual. Each test builds the same main screen through mainScreen. It then uses open to tap a
 * menu item and build the activity from the intent that tap queued, so extras carry over. Wheel
 * dialogs are answered through pickWheel. Web pages are checked by assertAssetPage against both
 * the loaded URL and the packaged asset.
 */
package com.garberia.babyscale.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.entity.Family;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

	/** The main screen of a logged-in mother with a baby weighed today. */
	static MainActivity mainScreen() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		// The database is cleared before the account is added, so rows from an earlier test don't
		// show on the main screen.
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		// The baby is 500 days old, the same age the unit test later looks up in the boy
		// weight-for-age table.
		Family baby = TestSupport.addMember(server, account, "宝宝", 1, RecordHistoryTest.daysAgo(500, "yyyy-MM-dd"), 50, 3.5F);
		RecordHistoryTest.addRecord(baby, "1", 0, 10F, 80);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work the activity posted during setup, so the screen is filled before a test
		// reads it.
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** Opens the slide menu item and the screen it starts. */
	static <T extends Activity> T open(Activity from, int item, Class<T> screen) {
		from.findViewById(item).performClick();
		// getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
		// the next start, not one already checked.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// Building from the intent that was sent passes its extras on to the new screen.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void pickWheel(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The wheel is the first child of the dialog's custom area; index is a position in the
		// wheel's list, and the positive button applies it.
		ViewGroup custom = (ViewGroup) dialog.findViewById(R.id.main_dialog_ll_custom);
		((NumberPicker) custom.getChildAt(0)).setValue(index);
		dialog.findViewById(R.id.main_dialog_btn_positive).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** lb and inch chosen, kept on leaving, shown on the record screen. */
	@Test
	public void switchUnitsShowsThemOnRecords() throws Exception {
		MainActivity main = mainScreen();
		UnitSwtichActivity units = open(main, R.id.menu_unitswitch, UnitSwtichActivity.class);
		// The view named height_unit_swtich_tv_unit_name shows the weight unit and
		// weight_unit_swtich_tv_unit_name the height unit, as the prefs read below show after each
		// pick.
		assertEquals("公斤", text(units, R.id.height_unit_swtich_tv_unit_name));
		assertEquals("厘米", text(units, R.id.weight_unit_swtich_tv_unit_name));
		units.findViewById(R.id.height_unit_swtich_ll_unit).performClick();
		// Index 1 is the second entry of each wheel, which the asserts below show to be the
		// imperial unit.
		pickWheel(1);
		units.findViewById(R.id.weight_unit_swtich_ll_unit).performClick();
		pickWheel(1);
		assertEquals("磅", text(units, R.id.height_unit_swtich_tv_unit_name));
		units.findViewById(R.id.titleBarButtonLeft).performClick();
		assertEquals("磅", TestSupport.prefs().getString("weightunit", null));
		assertEquals("英寸", TestSupport.prefs().getString("heightUnit", null));

		RecordActivity record = RecordHistoryTest.openRecords(main, 1, R.id.weightContainer).get();
		assertEquals(record.getString(R.string.weight_L), text(record, R.id.titleBarText));
		// The expected value is the ceiling of the kg P97, converted at 2.2046226 lb per kg and
		// rounded to one decimal: a ceiling of 13 gives 13 * 2.2046226 * 10 = 286.6, rounded to
		// 287 and shown as 28.7.
		float p97 = (float) Math.ceil(record.pointDao.getBoyWfaPoint(500).getP97());
		assertEquals(String.valueOf(Math.round(p97 * 2.2046226F * 10) / 10F), text(record, R.id.tv2));
		assertEquals(record.getString(R.string.height_inches_cn), text(record, R.id.tv_baby_height_unit));
	}

	/** The version, a mail to the service address, the call, the device page. */
	@Test
	public void aboutMailCallAndDevice() throws Exception {
		MainActivity main = mainScreen();
		AboutActivity about = open(main, R.id.menu_about, AboutActivity.class);
		assertEquals("v1.0", text(about, R.id.about_version_text));

		about.findViewById(R.id.mail).performClick();
		// The mail goes out through a chooser; the actual send intent is carried in its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(about).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"service@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		about.findViewById(R.id.phone).performClick();
		// The call waits for a confirm dialog, and ACTION_CALL is queued once its positive button
		// is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.main_dialog_btn_positive).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:8600000000000", call.getDataString());

		// The device page is opened from the about screen rather than from the menu, so open takes
		// about as its source.
		DeviceActivity device = open(about, R.id.device, DeviceActivity.class);
		assertAssetPage(device, R.id.webviews, "html/Partner_CN.htm");
	}

	/** The manual page from the slide menu. */
	@Test
	public void manualShowsUserGuide() throws Exception {
		ManualActivity manual = open(mainScreen(), R.id.menu_manual, ManualActivity.class);
		assertAssetPage(manual, R.id.webView, "html/UserGuide_CN.htm");
	}

	static void assertAssetPage(Activity screen, int webView, String asset) throws Exception {
		WebView page = (WebView) screen.findViewById(webView);
		assertEquals("file:///android_asset/" + asset, shadowOf(page).getLastLoadedUrl());
		// open throws if the asset is missing, and read returns -1 at the end of a stream, so a
		// non-negative first byte shows the page exists and is not empty.
		try (InputStream in = screen.getAssets().open(asset)) {
			assertEquals(true, in.read() >= 0);
		}
	}
}
