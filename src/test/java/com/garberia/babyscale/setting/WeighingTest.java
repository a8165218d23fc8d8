/*
 * Walks the weighing flow through its screens. Weight mode picks among baby alone, mother alone
 * and mother holding baby from the weight held in the application's Config. Mother weighing
 * subtracts her weight, entered by keypad or sent as Bluetooth frames. Baby selection and height
 * lead to the result screen, which shows, saves, syncs, shares or deletes a record. Each test
 * first calls weighed to reset the database, add an account, mother and boy, and set the Config
 * weight. Screens are chained with next from the intents they queue, and delayed work is driven by
 * idle advancing the main looper's clock.
 */
package com.garberia.babyscale.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.babyscale.user.myview.MotherWeightMaskView;
import com.garberia.util.Config;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.growth.standard.BodyDaoImpl;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.ui.ProgressDialogHelper;

import java.time.Duration;
import java.time.LocalDate;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

/** The weighing flow from the weight mode screen to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class WeighingTest {
	/**
	 * Set by weighed for the test that follows: server and account let tests check what was
	 * synced, mum and baby their local rows.
	 */
	private WebServiceStandIn server;
	private WebServiceStandIn.Account account;
	private Family mum;
	private Family baby;

	/** A logged-in mother (162 cm) with a boy of ten months, and the scale's weight as MainActivity and WeightModeActivity leave it. */
	private void weighed(float kg) throws Exception {
		server = TestSupport.server();
		TestSupport.clearDatabase();
		account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		mum = TestSupport.addMother(server, account);
		baby = TestSupport.addMember(server, account, "宝宝", 1, LocalDate.now().minusMonths(10).toString(), 70, 8F);
		// Marked as seen so MotherWeightActivity skips its first-run guide;
		// motherHoldingBabyGivesTheDifference removes the key to get the guide back.
		TestSupport.prefs().edit().putBoolean("IsFirstOpenMother", false).commit();
		// The scale weight is held on the Application object, which every activity built in the
		// test shares.
		config().setWeight(kg);
		// A static field, so it is set here for each test rather than left at whatever an earlier
		// test stored.
		Config.isHuaiBao = 0;
	}

	private static void idle(long ms) {
		// Advances the main looper's clock, running postDelayed work that falls due within ms;
		// idleMainLooper alone runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static Config config() {
		// The application under test is a Config, so the cast gives access to the shared weighing
		// state.
		return (Config) RuntimeEnvironment.getApplication();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen that the activity started, built from the intent it sent. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The placeholder resource that the result screen's avatar shows. */
	static int avatar(Activity a) {
		// getCreatedFromResId reports which drawable resource built the image, so the result can
		// be compared with R.drawable ids.
		return shadowOf(((ImageView) a.findViewById(R.id.result_iv_memberavatar)).getDrawable()).getCreatedFromResId();
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Taps the baby's row, then the confirm button. */
	private static BabyHeightActivity selectFirstBaby(BabySelectActivity select) {
		// Lets the list lay out its rows; without it getChildAt(0) has no row to click.
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) select.findViewById(R.id.content_list);
		// The row is clicked before confirming, since confirming with nothing chosen only shows a
		// hint, as selectBabyThenPickItsHeight checks.
		list.performItemClick(list.getChildAt(0), 0, 0);
		select.findViewById(R.id.confirm_button).performClick();
		return next(select, BabyHeightActivity.class);
	}

	/** Taps save and waits for the sync and the 1.5 s before going home. */
	private static void saveAndWait(ResultActivity result) throws Exception {
		result.findViewById(R.id.result_layout_save).performClick();
		// Each round advances 1.5 s, enough for the delayed move home once the sync reply has
		// arrived; peek leaves the intent queued for the caller to read.
		TestSupport.until(() -> {
			idle(1500);
			return shadowOf(result).peekNextStartedActivity() != null;
		});
	}

	/** The weight mode screen shows the weight; mother alone opens her result, baby alone the baby list. */
	@Test
	public void weightModeOpensMotherResultOrBabyList() throws Exception {
		weighed(60F);
		WeightModeActivity mode = start(WeightModeActivity.class, new Intent());
		// The Config weight is shown with one decimal and kg, so 60F reads 60.0kg.
		assertEquals("60.0kg", text(mode, R.id.tv_weightmode_group_q_title3));

		mode.findViewById(R.id.ll_weightmode_frame01).performClick();
		ResultActivity result = next(mode, ResultActivity.class);
		assertEquals("妈妈", text(result, R.id.result_tv_membername));
		assertEquals("60.0", text(result, R.id.result_tv_mother_weightvalue));
		// BMI uses the mother's 162 cm: 60 / (1.62 * 1.62) = 60 / 2.6244 = 22.86, shown as 22.9.
		assertEquals("22.9", text(result, R.id.result_tv_mother_bmivalue));
		assertEquals(R.drawable.ico_morheader, avatar(result));

		// A new screen is built for the new weight; 8.5 kg is below the 30 kg where mother alone
		// opens, so the baby tile is the one tapped.
		config().setWeight(8.5F);
		WeightModeActivity babyMode = start(WeightModeActivity.class, new Intent());
		babyMode.findViewById(R.id.ll_weightmode_frame).performClick();
		next(babyMode, BabySelectActivity.class);
	}

	/** The mother (first-run guide, then keypad) is subtracted; the result shows the baby's share and saves both. */
	@Test
	public void motherHoldingBabyGivesTheDifference() throws Exception {
		weighed(70F);
		// Without the key the mother screen treats this as its first visit and starts the guide.
		TestSupport.prefs().edit().remove("IsFirstOpenMother").commit();
		WeightModeActivity mode = start(WeightModeActivity.class, new Intent());
		mode.findViewById(R.id.ll_weightmode_frame02).performClick();
		MotherWeightActivity weigh = next(mode, MotherWeightActivity.class);

		// Runs 100 ms of posted work so that the guide screen's start is queued.
		idle(100);
		MotherWeightMaskView mask = next(weigh, MotherWeightMaskView.class);
		mask.findViewById(R.id.btn_didmiss).performClick();
		assertTrue(mask.isFinishing());
		assertFalse(TestSupport.prefs().getBoolean("IsFirstOpenMother", true));

		// The keypad builds the text key by key, and num_ok then checks it against the 70 kg
		// combined weight.
		for (int key : new int[] { R.id.num_5, R.id.num_1, R.id.num_dot, R.id.num_5, R.id.num_ok }) {
			weigh.findViewById(key).performClick();
		}
		assertEquals("51.5", weigh.weightInput.getText().toString());
		assertEquals("51.5kg", text(weigh, R.id.mthmain_ref_txt));
		// The baby's share is the combined weight less the typed one: 70 - 51.5 = 18.5.
		assertEquals("18.5kg", text(weigh, R.id.mthmain_result_number_txt));
		weigh.findViewById(R.id.mthmain_ctrl_btn).performClick();

		BabyHeightActivity height = selectFirstBaby(next(weigh, BabySelectActivity.class));
		// The height is saved at its starting value; only the weight is checked on the result
		// screen.
		height.findViewById(R.id.save_button).performClick();
		ResultActivity result = next(height, ResultActivity.class);
		assertEquals("18.5kg", text(result, R.id.result_tv_baby_weightvalue));
		saveAndWait(result);

		// Both rows are stored locally, the baby's 18.5 kg and the mother's 51.5 kg, and the
		// server then holds two bodies for the account.
		BodyDaoImpl bodies = new BodyDaoImpl(result);
		assertEquals(18.5F, bodies.findBodyByFamilyId(baby.getFamilyId()).getWeight(), 0.01F);
		assertEquals(51.5F, bodies.findBodyByFamilyId(mum.getFamilyId()).getWeight(), 0.01F);
		assertEquals(2, server.bodies(account.id).length());
	}

	/** The mother on the scale: a stable reading after an unstable one moves on after 2 s; Bluetooth off drops the scale, on again reconnects it. */
	@Test
	public void stableScaleReadingMovesOnToTheBabyList() throws Exception {
		weighed(70F);
		// Started directly, without the mode screen; the Config weight of 70 kg serves as the
		// combined weight.
		MotherWeightActivity weigh = start(MotherWeightActivity.class, new Intent());
		// Bytes 2 and 38 give (2 * 256 + 38) / 10 = 55.0 kg.
		scaleReads(2, 38);
		// Right after the stable frame nothing has started yet; the move waits for the 2 s run
		// below.
		assertEquals(null, shadowOf(weigh).peekNextStartedActivity());

		idle(2000);
		next(weigh, BabySelectActivity.class);
		// The difference is 70 - 55 = 15 kg, and the scale reading becomes the mother's weight.
		assertEquals(15F, config().getDifference(), 0.01F);
		assertEquals(55F, config().getMotherWeight(), 0.01F);

		Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
		// A state change sent with no extras makes the screen drop the scale: it is flagged as not
		// connected, shows the no-Bluetooth icon and leaves no receiver for ACTION_FOUND.
		weigh.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
		ShadowLooper.idleMainLooper();
		assertTrue(weigh.notConnected);
		assertEquals(R.drawable.no_bluetooth, shadowOf(weigh.statusIcon.getDrawable()).getCreatedFromResId());
		assertTrue(shadowOf(weigh.getApplication()).getReceiversForIntent(found).isEmpty());
		// After three more state changes exactly one ACTION_FOUND receiver is registered, so
		// repeated changes don't register it twice.
		for (int i = 0; i < 3; i++) {
			weigh.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
		}
		ShadowLooper.idleMainLooper();
		assertEquals(1, shadowOf(weigh.getApplication()).getReceiversForIntent(found).size());
	}

	/** The scale's frames for a weight of (b1 * 256 + b2) / 10 kg: unstable, then stable. */
	private static void scaleReads(int b1, int b2) {
		// Each frame is sent and handled before the next one, so the handler sees them in this
		// order.
		for (int status : new int[] { 202, 206 }) {
			// obtainMessage binds the message to the Config's Bluetooth handler, so sendToTarget
			// queues it on that handler's looper.
			Message msg = config().getBluetoothHandler().obtainMessage(210);
			Bundle data = new Bundle();
			// A frame is three ints under BTDATA0: the status first, then the two weight bytes.
			data.putIntArray("BTDATA0", new int[] { status, b1, b2 });
			msg.setData(data);
			msg.sendToTarget();
			ShadowLooper.idleMainLooper();
		}
	}

	/** In lb, a stable reading above the combined weight (75 kg of 70) is refused as too heavy. */
	@Test
	public void scaleReadingInPoundsAboveTheCombinedWeightIsRefused() throws Exception {
		weighed(70F);
		// With the stored weight unit set to imperial, the reading is shown in pounds.
		TestSupport.prefs().edit().putString("weightunit", Config.WEIGHT_UNIT_IMPERIAL).commit();
		MotherWeightActivity weigh = start(MotherWeightActivity.class, new Intent());
		// (2 * 256 + 238) / 10 = 75.0 kg, which is 75 * 2.2046226 = 165.35 lb, shown as 165.3 and
		// above the 70 kg combined weight.
		scaleReads(2, 238);
		assertEquals("165.3", weigh.weightInput.getText().toString());
		idle(2000);
		assertEquals(string(R.string.error_too_heavy), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(weigh).peekNextStartedActivity());
	}

	/** A baby must be chosen; its height starts at 40 cm and is picked on the wheel. */
	@Test
	public void selectBabyThenPickItsHeight() throws Exception {
		weighed(9F);
		BabySelectActivity select = start(BabySelectActivity.class, new Intent());
		// Confirming before any row is chosen shows the hint and starts nothing.
		select.findViewById(R.id.confirm_button).performClick();
		assertEquals(string(R.string.select_member_hint), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(select).peekNextStartedActivity());

		BabyHeightActivity height = selectFirstBaby(select);
		assertEquals("宝宝", text(height, R.id.name));
		assertEquals("40", text(height, R.id.height));
		height.findViewById(R.id.height_container).performClick();
		Dialog wheel = ShadowDialog.getLatestDialog();
		// The wheel sits somewhere inside the dialog's view tree, so findPicker searches the decor
		// view for it.
		NumberPicker picker = findPicker(wheel.getWindow().getDecorView());
		// Wheel index and height differ by one: index 39 shows 40 cm, and setting 74 gives 75 cm.
		assertEquals(39, picker.getValue());
		picker.setValue(74);
		wheel.findViewById(com.garberia.util.R.id.main_dialog_btn_positive).performClick();
		assertEquals("75", text(height, R.id.height));

		// The chosen height and flag 1 go to the result screen as intent extras.
		height.findViewById(R.id.save_button).performClick();
		Intent result = shadowOf(height).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("flag", 0));
		assertEquals(75, result.getIntExtra("Height", 0));
	}

	/**
	 * Depth-first search that returns the first NumberPicker found, or null when the tree has
	 * none; the loop condition skips the child scan for views that are not ViewGroups.
	 */
	private static NumberPicker findPicker(View v) {
		if (v instanceof NumberPicker) {
			return (NumberPicker) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			NumberPicker found = findPicker(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private ResultActivity babyResult(int cm) {
		// The result screen gets the member from the Config family id and the height from the
		// Height extra; flag 1 is the value BabyHeightActivity sends.
		config().setFamilyId(baby.getFamilyId());
		return start(ResultActivity.class, new Intent().putExtra("flag", 1).putExtra("Height", cm));
	}

	/** The baby's values against the standards, saved, synced, then home. */
	@Test
	public void resultIsShownSavedSyncedThenHome() throws Exception {
		weighed(9F);
		ResultActivity result = babyResult(75);
		assertEquals("9.0kg", text(result, R.id.result_tv_baby_weightvalue));
		assertEquals("75.0cm", text(result, R.id.result_tv_baby_heightvalue));
		// BMI is 9 / (0.75 * 0.75) = 9 / 0.5625 = 16.0.
		assertEquals("16.0", text(result, R.id.result_tv_baby_bmivalue));
		assertEquals(string(R.string.result_rank_normal), text(result, R.id.result_baby_tv_weightrank));
		// With flag 1 the mother's part of the result is hidden.
		assertEquals(View.GONE, result.findViewById(R.id.result_layout_mother).getVisibility());
		// The boy avatar follows from the 1 passed to addMember in weighed.
		assertEquals(R.drawable.ico_boyheader, avatar(result));

		saveAndWait(result);
		Intent home = shadowOf(result).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP returns to the existing main screen instead of stacking a new
		// one over the flow.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		BodyDB row = new BodyDaoImpl(result).findBodyByFamilyId(baby.getFamilyId());
		assertEquals(9F, row.getWeight(), 0.01F);
		assertEquals(75, row.getHeight());
		JSONArray synced = server.bodies(account.id);
		assertEquals(1, synced.length());
		// The synced entry carries the local row's body id.
		assertEquals(row.getBodyID(), synced.getJSONObject(0).getString("body_id"));
	}

	/** A record synced earlier in the run and then deleted from its history stays deleted. */
	@Test
	public void recordDeletedAfterAnEarlierSyncStaysDeleted() throws Exception {
		weighed(9F);
		ResultActivity saved = babyResult(75);
		saveAndWait(saved);
		BodyDaoImpl bodies = new BodyDaoImpl(saved);
		Bundle history = new Bundle();
		// The stored row itself is passed as the bodydb extra, as a history screen would; with
		// mode 2 the save control deletes the record once its dialog is confirmed.
		history.putSerializable("bodydb", bodies.findBodyByFamilyId(baby.getFamilyId()));
		history.putInt("mode", 2);
		history.putInt("flag", 1);
		ResultActivity detail = start(ResultActivity.class, new Intent().putExtras(history));
		detail.findViewById(R.id.result_layout_save).performClick();
		ShadowDialog.getLatestDialog().findViewById(com.garberia.util.R.id.main_dialog_btn_positive).performClick();
		// Polls in 1.5 s steps until the detail screen finishes.
		TestSupport.until(() -> {
			idle(1500);
			return detail.isFinishing();
		});
		// No row is left for the baby, although the record had been synced before the delete.
		assertEquals(0, bodies.findAllByFamily(baby.getFamilyId()).size());
	}

	/** A baby added from the list's "+" while choosing is listed on return, photo and all. */
	@Test
	public void babyAddedWhileChoosingIsListed() throws Exception {
		weighed(9F);
		FamilyDaoImpl families = new FamilyDaoImpl(RuntimeEnvironment.getApplication());
		// The avatar paths are saved to the local family table, so the list has a photo path to
		// load for each row.
		baby.setAvatar("upload/member_photos/baby.jpg");
		families.save(baby);
		ActivityController<BabySelectActivity> select = Robolectric
				.buildActivity(BabySelectActivity.class, new Intent()).setup();
		// The title bar's right button opens BabyInfoActivity; the new member is then added
		// straight to the server and the database rather than through that screen.
		select.get().findViewById(R.id.titleBarButtonRight).performClick();
		assertEquals(com.garberia.babyscale.user.family.BabyInfoActivity.class.getName(),
				shadowOf(select.get()).getNextStartedActivity().getComponent().getClassName());
		Family twin = TestSupport.addMember(server, account, "二宝", 0, LocalDate.now().minusMonths(2).toString(), 55, 5F);
		twin.setAvatar("upload/member_photos/twin.jpg");
		families.save(twin);
		// Pausing and resuming the list, as returning from the add screen would, makes it load the
		// members again.
		select.pause().resume();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) select.get().findViewById(R.id.content_list);
		// Both babies are listed in an order the test doesn't fix, so the two names are joined
		// before looking for the new one.
		assertEquals(2, list.getChildCount());
		assertTrue((text(list.getChildAt(0).findViewById(R.id.babyNameTextView))
				+ text(list.getChildAt(1).findViewById(R.id.babyNameTextView))).contains("二宝"));
	}

	/** Sina Weibo authorises, then posts; Tencent Weibo signs in, then a second tap posts; a mail; the system share. */
	@Test
	public void shareToWeiboAndTencent() throws Exception {
		weighed(9F);
		ResultActivity result = babyResult(75);
		result.findViewById(R.id.result_layout_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		// The first share target reports success by toast and closes the progress dialog it
		// opened.
		share.findViewById(R.id.linearLayout_xlwb).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertFalse(ProgressDialogHelper.dialog.isShowing());

		// The second target's first tap only signs in and toasts passed; the post comes with the
		// second tap.
		share.findViewById(R.id.linearLayout_qq).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("passed", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.linearLayout_qq).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

		share.findViewById(R.id.menu_item4).performClick();
		// The mail goes through a chooser whose EXTRA_INTENT is a mailto SENDTO carrying the
		// baby's name and weight.
		Intent mail = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("宝宝 的体重：9.0kg", mail.getStringExtra(Intent.EXTRA_TEXT));
		share.findViewById(R.id.menu_item5).performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
	}

	/** With no reply from the server the saving dialog ends with save_error and the screen stays. */
	@Test
	public void syncWithoutReplyEndsWithSaveError() throws Exception {
		weighed(9F);
		ResultActivity result = babyResult(75);
		// The outage lasts only for the try block, so the server answers again afterwards.
		try (AutoCloseable down = TestSupport.serviceDown()) {
			result.findViewById(R.id.result_layout_save).performClick();
			// Polls until the saving dialog closes instead of waiting for a new screen, since none
			// starts when the sync fails.
			TestSupport.until(() -> {
				idle(1500);
				return !ProgressDialogHelper.dialog.isShowing();
			});
		}
		assertEquals(string(R.string.save_error), text(ShadowDialog.getLatestDialog().findViewById(R.id.ProgressDialogMessage)));
		assertEquals(null, shadowOf(result).peekNextStartedActivity());
		// The record stays in the local database although the sync failed.
		assertEquals(9F, new BodyDaoImpl(result).findBodyByFamilyId(baby.getFamilyId()).getWeight(), 0.01F);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The mother's weight must lie in 30..150, not above the combined weight, and 2 kg or more below it. */
	@Test
	public void motherWeightOutsideTheLimitsIsRefused() throws Exception {
		weighed(70F);
		MotherWeightActivity weigh = start(MotherWeightActivity.class, new Intent());
		// 29 is below the 30 kg floor, 71 exceeds the 70 kg combined weight, and 69 leaves less
		// than the 2 kg gap.
		Object[][] cases = { { "29", R.string.mother_CtrlHint }, { "71", R.string.error_too_heavy },
				{ "69", R.string.error_too_closed_to_fit } };
		for (Object[] c : cases) {
			weigh.weightInput.setText((String) c[0]);
			weigh.findViewById(R.id.num_ok).performClick();
			assertEquals((String) c[0], string((Integer) c[1]), ShadowToast.getTextOfLatestToast());
			// Each refusal clears the input, so the next case starts from an empty field.
			assertEquals("", weigh.weightInput.getText().toString());
		}
		// With no weight accepted, the continue button starts nothing.
		weigh.findViewById(R.id.mthmain_ctrl_btn).performClick();
		assertEquals(null, shadowOf(weigh).peekNextStartedActivity());
	}

	/** The modes each weight allows, at each boundary (P baby alone, Q mother alone, R mother holding baby). */
	@Test
	public void modesFollowTheWeight() throws Exception {
		weighed(9F);
		// From the table: P from 2 to 30 kg, Q from 30 to 150, R from 32 to 180; at 30 both P and
		// Q are open, at 31 only Q, and above 180 none.
		Object[][] cases = { { 1.9F, "" }, { 2F, "P" }, { 29.9F, "P" }, { 30F, "PQ" }, { 31F, "Q" }, { 32F, "QR" },
				{ 150F, "QR" }, { 150.5F, "R" }, { 180F, "R" }, { 180.5F, "" } };
		for (Object[] c : cases) {
			config().setWeight((Float) c[0]);
			// Each case builds a new screen so it reads the weight just set.
			WeightModeActivity mode = start(WeightModeActivity.class, new Intent());
			// A tile counts as allowed when it is clickable; the letters are joined in P, Q, R
			// order to match the table.
			String allowed = (mode.findViewById(R.id.ll_weightmode_frame).isClickable() ? "P" : "")
					+ (mode.findViewById(R.id.ll_weightmode_frame01).isClickable() ? "Q" : "")
					+ (mode.findViewById(R.id.ll_weightmode_frame02).isClickable() ? "R" : "");
			assertEquals("weight " + c[0], c[1], allowed);
		}
	}
}
