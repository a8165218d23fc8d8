/*
 * Drives MainActivity under Robolectric after seeding the database, login and prefs through
 * TestSupport, then checks what the main screen shows and starts: member rows with their latest
 * values and percentile bars, list scrolling, the weight keypad and its range checks, Bluetooth
 * scale frames, the slide menu, the exit dialog and the first-run guide. Every test calls given,
 * directly or through open, before it builds the activity, because the activity reads that seeded
 * state during setup. Started screens are read back from the shadow activity's queue of started
 * intents. Asynchronous work is awaited by polling with TestSupport.until.
 */
package com.garberia.babyscale.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MyView.MainLineView;
import com.garberia.babyscale.main.MyView.MainMaskView;
import com.garberia.babyscale.setting.AboutActivity;
import com.garberia.babyscale.setting.FamilyManageActivity;
import com.garberia.babyscale.setting.ManualActivity;
import com.garberia.babyscale.setting.RecordActivity;
import com.garberia.babyscale.setting.UnitSwtichActivity;
import com.garberia.babyscale.setting.WeightModeActivity;
import com.garberia.babyscale.user.LogoutActivity;
import com.garberia.util.Config;
import com.garberia.util.DateUtil;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Point;
import com.garberia.util.growth.standard.BodyDaoImpl;
import com.garberia.util.growth.standard.GrowthStandard;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

/** The main screen as LoadPage opens it for a logged-in user with a mother and a baby. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Set by given, which replaces both with the rows it just added; the tests read them to seed
	 * body records or to compute the baby's age.
	 */
	private Family mum;
	private Family baby;

	/** The rows and prefs LoadPage leaves for a user with a mother and a baby. */
	private void given(boolean guideSeen) throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		mum = TestSupport.addMother(server, account);
		// The birthday is six months before today, so the baby's age in days, and with it the
		// growth-standard point used below, moves with the run date.
		baby = TestSupport.addMember(server, account, "宝宝", 1, LocalDate.now().minusMonths(6).toString(), 50, 3.5F);
		TestSupport.prefs().edit().putBoolean("IsFirstOpenMain", !guideSeen).commit();
		Config.weightHandled = false;
	}

	/**
	 * setup runs the whole create, start, resume and visible lifecycle, so the views are laid out
	 * by the time the caller gets the controller. The controller is returned so that pause and
	 * resume can be replayed.
	 */
	private ActivityController<MainActivity> open(boolean guideSeen) throws Exception {
		given(guideSeen);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Writes straight through the DAO with only family, weight and height set, so the main screen
	 * finds this as the member's latest values.
	 */
	private static void body(Family family, float weight, int height) {
		BodyDB body = new BodyDB();
		body.setFamilyID(family.getFamilyId());
		body.setWeight(weight);
		body.setHeight(height);
		new BodyDaoImpl(org.robolectric.RuntimeEnvironment.getApplication()).save(body);
	}

	/**
	 * Clicks happen in argument order, which keypad sequences depend on. An unknown id fails with
	 * a NullPointerException on findViewById's null result.
	 */
	private static void press(Activity activity, int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}

	/**
	 * A key press may update the label asynchronously, so the test polls until the label's whole
	 * text matches rather than asserting right after the click.
	 */
	private static void waitForLabel(MainActivity main, String text) throws Exception {
		TestSupport.until(() -> text.equals(main.weightLabel.getText().toString()));
	}

	/**
	 * Each call pops one intent from the queue. Null means nothing was started since the last pop.
	 */
	private static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Each member's latest values, the percentile bar, and a page opening the records. */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "h2000dp")
	public void familyListShowsLatestValues() throws Exception {
		// The h2000dp qualifier makes the screen tall enough for both member rows to be laid out
		// as ListView children, which getChildAt needs, because a ListView only creates views for
		// rows on screen.
		given(true);
		body(baby, 4.2F, 54);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.list);

		// Child 0 comes before the member rows, so the mother is child 1 and the baby is child 2.
		View mumRow = list.getChildAt(1);
		View babyRow = list.getChildAt(2);
		assertEquals("妈妈", ((TextView) mumRow.findViewById(R.id.main_item_name)).getText().toString());
		assertTrue(((TextView) mumRow.findViewById(R.id.main_item_age)).getText().toString().startsWith("产后第"));
		// The mother has no body record in this test, so her weight box shows the no-data text.
		assertEquals("暂无数据", ((TextView) mumRow.findViewById(R.id.weightText)).getText().toString());
		assertEquals("宝宝", ((TextView) babyRow.findViewById(R.id.main_item_name)).getText().toString());
		assertEquals("4.2kg", ((TextView) babyRow.findViewById(R.id.weightText)).getText().toString());
		ViewGroup bar = babyRow.findViewById(R.id.weight_lineView_container);
		assertTrue(bar.getChildAt(0) instanceof MainLineView);
		// The bar places the weight between P3 and P97 of the boys' standard at the baby's age.
		Field progress = MainLineView.class.getDeclaredField("progress");
		// progress is private and is read by reflection. The expected value is the weight's
		// fraction of the span from P3 to P97 at the baby's age in days: a weight at P3 gives 0,
		// at P97 gives 1, and halfway between gives 0.5.
		progress.setAccessible(true);
		// The absolute value keeps the age in days positive, whichever sign daysFromToday returns
		// for a past date.
		Point boys = new GrowthStandard(main).getBoyWfaPoint(Math.abs(DateUtil.daysFromToday(baby.getBirthday())));
		assertEquals((4.2F - boys.getP3()) / (boys.getP97() - boys.getP3()), (Float) progress.get(bar.getChildAt(0)), 0.001F);

		// The BMI box opens the record screen with type 3 and the member as a serializable extra.
		babyRow.findViewById(R.id.bmiContainer).performClick();
		Intent records = shadowOf(main).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), records.getComponent().getClassName());
		assertEquals(3, records.getIntExtra("type", 0));
		assertEquals("宝宝", ((Family) records.getSerializableExtra("family")).getName());
	}

	/** The mother's bars place the BMI that her row shows, from her height, not the record's. */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "h2000dp")
	public void motherBarsShowHerBmi() throws Exception {
		given(true);
		body(mum, 60F, 158); // weighed before her height was corrected to 162
		ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list);

		View mumRow = list.getChildAt(1);
		// The shown BMI uses her height of 162: 60 / 1.62² = 22.86, shown as 22.9. With the
		// record's 158 it would be 60 / 1.58² ≈ 24.0.
		assertEquals("22.9", ((TextView) mumRow.findViewById(R.id.bmiText)).getText().toString());
		Field progress = MainLineView.class.getDeclaredField("progress");
		progress.setAccessible(true);
		// Both bars map BMI from 15 to 28 linearly onto 0..1: (22.9 - 15) / 13 = 0.608. So the
		// weight bar follows her BMI as well.
		for (int bar : new int[] {R.id.weight_lineView_container, R.id.bmi_lineView_container}) {
			View line = ((ViewGroup) mumRow.findViewById(bar)).getChildAt(0);
			assertEquals((22.9F - 15) / 13, (Float) progress.get(line), 0.001F);
		}
	}

	/** A vertical drag that starts on a member's page scrolls the list. */
	@Test
	public void dragOnARowScrollsTheList() throws Exception {
		ListView list = open(true).get().findViewById(R.id.list);
		View row = list.getChildAt(1);
		// The touch starts at the middle of the mother's row and moves up 20 px every 20 ms, 200
		// px in all. That is far past the touch slop, so the gesture counts as a scroll and not as
		// a tap on the row.
		int top = row.getTop();
		float x = list.getWidth() / 2F;
		float y = top + row.getHeight() / 2F;

		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, x, y - 200, 0));
		// Content scrolling toward later rows moves each row up. A smaller top therefore shows
		// that the list, and not the row's page, consumed the drag.
		assertTrue(row.getTop() < top);
	}

	/** A weight typed on the keypad and saved opens the weight mode with that weight. */
	@Test
	public void keypadWeightOpensWeightMode() throws Exception {
		MainActivity main = open(true).get();

		// The weight field opens the custom keypad.
		press(main, R.id.numstar_weight);
		assertEquals(View.VISIBLE, main.findViewById(R.id.keypad).getVisibility());
		press(main, R.id.btn_1, R.id.btn_2, R.id.btn_point, R.id.btn_5);
		waitForLabel(main, "812.5");
		press(main, R.id.btn_keypad_dismiss);

		assertEquals(View.INVISIBLE, main.findViewById(R.id.keypad).getVisibility());
		// Dismissing with a valid weight hides the keypad, starts the weight mode and leaves the
		// parsed value in the Config application object.
		assertEquals(WeightModeActivity.class.getName(), next(main));
		assertEquals(12.5F, ((Config) main.getApplication()).getEnterWeight(), 0.001F);
	}

	/** Over 180, up to 2 and an emptied input are refused with their own message. */
	@Test
	public void keypadRefusesWeightsOutOfRange() throws Exception {
		MainActivity main = open(true).get();

		// 200 is above the 180 limit. The toast names that limit, and the input is emptied so the
		// next keys start from nothing.
		press(main, R.id.btn_2, R.id.btn_0, R.id.btn_0);
		waitForLabel(main, "200.0");
		press(main, R.id.btn_keypad_dismiss);
		assertEquals("体重不能超过180公斤，请重新输入", ShadowToast.getTextOfLatestToast());
		assertEquals("", main.weightInput.getText().toString());

		// 1.5 is below the lower limit, which has its own message.
		press(main, R.id.btn_1, R.id.btn_point, R.id.btn_5);
		waitForLabel(main, "881.5");
		press(main, R.id.btn_keypad_dismiss);
		assertEquals("体重需大于2公斤，请重新输入", ShadowToast.getTextOfLatestToast());

		// Typing 50, deleting one digit and then clearing leaves nothing entered. Dismissing an
		// empty field gives a third message.
		press(main, R.id.btn_5, R.id.btn_0);
		waitForLabel(main, "850.0");
		press(main, R.id.btn_backspace);
		waitForLabel(main, "885.0");
		press(main, R.id.btn_clear);
		waitForLabel(main, "880.0");
		press(main, R.id.btn_keypad_dismiss);
		assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
		// None of the three refusals may start the weight mode.
		assertNull(next(main));
	}

	/** A scale frame: FF FF FF 02 50 DD 07 T d1 d2 d3 d4 e1 e2 CS, the weight in tenths in d1 d2. */
	private static byte[] frame(int type, float kg, boolean goodChecksum) {
		// The weight goes in as tenths, split big-endian over two bytes. For example, 62.5 kg
		// gives 625, so d1 = 625 >> 8 = 2 and d2 = 625 & 0xFF = 113.
		int tenths = Math.round(kg * 10);
		int[] f = {0xFF, 0xFF, 0xFF, 0x02, 0x50, 0xDD, 0x07, type, tenths >> 8, tenths & 0xFF, 0, 0, 0, 0, 0};
		// The checksum is the XOR of bytes 4 through 13, skipping the first four bytes. A bad
		// frame flips its lowest bit.
		for (int i = 4; i < 14; i++) {
			f[14] ^= f[i];
		}
		f[14] ^= goodChecksum ? 0 : 1;
		// Values above 127, such as 0xFF, wrap to negative bytes in the cast, which keeps the same
		// 8-bit pattern on the wire.
		byte[] bytes = new byte[f.length];
		for (int i = 0; i < f.length; i++) {
			bytes[i] = (byte) f[i];
		}
		return bytes;
	}

	/** The scale shows up in discovery; returns the stream that feeds what it sends. */
	private static OutputStream connectScale(MainActivity main) throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(scale).setName(" BOLUTEK ");
		// mSocket is a private static field. Clearing it first means the wait below ends only
		// after a connection made following this broadcast has stored a new socket.
		Field socketField = com.garberia.util.bt.BluetoothOperation.class.getDeclaredField("mSocket");
		socketField.setAccessible(true);
		socketField.set(null, null);
		// The ACTION_FOUND broadcast carries the named device the way discovery reports a found
		// device.
		main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scale));
		TestSupport.until(() -> {
			try {
				return socketField.get(null) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		// Bytes written to the shadow socket's input-stream feeder are what the app reads from its
		// socket, so the returned stream plays the scale's side.
		OutputStream scaleOut = shadowOf((android.bluetooth.BluetoothSocket) socketField.get(null)).getInputStreamFeeder();
		scaleOut.write(0);
		return scaleOut;
	}

	/** The named scale is found and connected; a stable reading opens the weight mode. */
	@Test
	public void scaleStableReadingOpensWeightModeEachTime() throws Exception {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		ActivityController<MainActivity> controller = open(true);
		MainActivity main = controller.get();

		OutputStream scale = connectScale(main);
		// A live 62.1 reading comes before the stable 62.5, and the entered weight must be the
		// stable frame's value.
		scale.write(frame(0xCA, 62.1F, true));
		scale.write(frame(0xCE, 62.5F, true));
		TestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(WeightModeActivity.class.getName(), next(main));
		assertEquals(62.5F, ((Config) main.getApplication()).getEnterWeight(), 0.001F);

		// back from the weighing: the scale reconnects and the next person's reading opens it again
		controller.pause().resume();
		// connectScale clears the static socket again, so this waits for a fresh connection made
		// after the resume.
		scale = connectScale(main);
		scale.write(frame(0xCA, 10.2F, true));
		scale.write(frame(0xCE, 10.4F, true));
		TestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(WeightModeActivity.class.getName(), next(main));
		assertEquals(10.4F, ((Config) main.getApplication()).getEnterWeight(), 0.001F);
	}

	/** A frame with a bad checksum and a live (unsteady) reading open nothing. */
	@Test
	public void scaleIgnoresBadAndUnsteadyFrames() throws Exception {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		MainActivity main = open(true).get();

		OutputStream scale = connectScale(main);
		// This frame carries the stable type, so only its checksum keeps it from opening the
		// weight mode. The live 70.3 frame after it shows in the input, which proves that frames
		// are still being read.
		scale.write(frame(0xCE, 70.0F, false));
		scale.write(frame(0xCA, 70.3F, true));
		TestSupport.until(() -> "70.3".equals(main.weightInput.getText().toString()));
		// Runs the posted main-thread work, so a start triggered by either frame would already be
		// queued before the check.
		ShadowLooper.idleMainLooper();

		assertNull(next(main));
	}

	/** The title-bar button shows the menu, and each item opens its screen. */
	@Test
	public void slideMenuItemsOpenTheirScreens() throws Exception {
		MainActivity main = open(true).get();
		// isShown is false while this container or any of its parents is hidden.
		View menu = main.findViewById(R.id.FrameLayout3);
		assertFalse(menu.isShown());

		press(main, R.id.titleBarButtonLeft);
		assertTrue(menu.isShown());
		// items and screens are parallel arrays: entry i of one must open entry i of the other.
		int[] items = {R.id.menu_about, R.id.menu_family, R.id.menu_tell_service, R.id.menu_unitswitch,
				R.id.menu_manual, R.id.menu_logout};
		Class<?>[] screens = {AboutActivity.class, FamilyManageActivity.class, TellServiceActivity.class,
				UnitSwtichActivity.class, ManualActivity.class, LogoutActivity.class};
		for (int i = 0; i < items.length; i++) {
			press(main, items[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
		}
		// The feedback item starts no screen.
		press(main, R.id.menu_feedback);
		assertNull(next(main));

		press(main, R.id.titleBarButtonLeft);
		assertFalse(menu.isShown());
	}

	/** Back asks before leaving; cancel keeps the main screen. */
	@Test
	public void backAsksBeforeExit() throws Exception {
		MainActivity main = open(true).get();

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		// The exit question is read from the title view of the latest dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定退出吗？", ((TextView) dialog.findViewById(R.id.main_dialog_txt_title)).getText().toString());
		dialog.findViewById(R.id.main_dialog_btn_negative).performClick();

		// The negative button closes the dialog, and the activity is still not finishing.
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	/** The guide shows over the first main screen only, until it is dismissed. */
	@Test
	public void firstRunGuideShowsOnce() throws Exception {
		// guideSeen false leaves IsFirstOpenMain true. The guide is started after a delay, so the
		// looper is advanced 100 ms before the test looks for it.
		MainActivity main = open(false).get();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent guide = shadowOf(main).getNextStartedActivity();
		assertEquals(MainMaskView.class.getName(), guide.getComponent().getClassName());

		// The guide screen is built from the intent the main screen sent, then dismissed with its
		// button.
		MainMaskView mask = Robolectric.buildActivity(MainMaskView.class, guide).setup().get();
		press(mask, R.id.btn_didmiss);
		assertTrue(mask.isFinishing());

		// A second main screen started in the same test starts nothing after the same delay, so
		// the dismissal is remembered beyond the first activity.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertNull(next(again));
	}
}
