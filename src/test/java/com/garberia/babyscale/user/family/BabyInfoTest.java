/*
 * Robolectric tests of BabyInfoActivity saving a family member: adding a baby from family
 * management with a camera photo, editing one with a gallery photo, and saves refused before
 * anything is stored. Static helpers answer the screen's dialogs and outgoing requests by hand:
 * wheel and date pickers, the camera (request 0), the gallery (request 1) and the crop (request
 * 2). MediaScanner is registered under the MediaStore authority for the camera's output file. A
 * save is waited for with until, which moves the main looper's clock. Results are checked in the
 * local family table, the server's family list and the photo directory.
 */
package com.garberia.babyscale.user.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.setting.FamilyManageActivity;
import com.garberia.util.entity.Family;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.media.ImageStorage;
import com.garberia.util.ui.ProgressDialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

/** Native graphics, the mode that draws the screens: decoding a stored photo needs java.io opened (pom's argLine). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyInfoTest {

	/** Waits for the worker thread, letting the main looper's clock run for delayed steps. */
	static void until(BooleanSupplier condition) throws InterruptedException {
		// At most 5000 rounds, each moving the looper's clock 10 ms and sleeping 2 ms, so the
		// looper may advance up to 50 s while real time passes at least 10 s.
		for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(2);
		}
		// Checked once more after the loop, so running out of rounds fails the test rather than
		// returning silently.
		assertTrue(condition.getAsBoolean());
	}

	/** Picks the item at index in the wheel that the row opened, and confirms it. */
	static void pickWheel(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The wheel is the first child of the dialog's custom area.
		ViewGroup custom = (ViewGroup) dialog.findViewById(com.garberia.util.R.id.main_dialog_ll_custom);
		((NumberPicker) custom.getChildAt(0)).setValue(index);
		dialog.findViewById(com.garberia.util.R.id.main_dialog_btn_positive).performClick();
	}

	/** Sets the date in the date picker that the row opened, and confirms it. */
	static void pickDate(int year, int month, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 3 is passed as 2 and the stored birthday shows
		// 03.
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the confirm click posted to the main looper before the test goes on.
		ShadowLooper.idleMainLooper();
	}

	/** Answers the crop request with a "data" bitmap, as the crop screen does. */
	static void crop(Activity activity) {
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		// The 200 by 200 bitmap in the "data" extra is returned as the crop result with RESULT_OK.
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
	}

	static void writeJpeg(File file) throws Exception {
		// The camera's output path may sit in a directory not yet created.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 400 by 300 JPEG at quality 90 gives the screen a real picture to decode and crop.
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Takes a photo with the photo dialog's button: the camera (request 0) writes its output file. */
	static void cameraPhoto(Activity screen, int button) throws Exception {
		// Registered before the click, since the camera intent is prepared through this provider
		// before the camera starts.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(0, camera.requestCode);
		// The path comes from the EXTRA_OUTPUT Uri the screen put on the intent, and the JPEG is
		// written there as the camera would.
		writeJpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		// The camera reply carries no data intent; the screen must read the file it named.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop(screen);
	}

	/** Picks a picture with the photo dialog's button: the gallery (request 1) answers with its Uri. */
	static void galleryPhoto(Activity screen, int button) throws Exception {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1, gallery.requestCode);
		// The picked file lives in the screen's cache directory and is returned as a file Uri in
		// the reply's data.
		File picked = new File(screen.getCacheDir(), "picked.jpg");
		writeJpeg(picked);
		shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		crop(screen);
	}

	/**
	 * The device's media scanner: with targetSdk 19 the platform hands it the camera's file output
	 * before the camera starts; it answers with the file's Uri.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		/**
		 * onCreate reports the provider as loaded; the query and change methods below answer with
		 * null or 0.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Reads the next started intent at once with no waiting, so the start must already have
	 * happened when this is called.
	 */
	static Intent started(Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Add a baby from family management, with a camera photo, cropped and uploaded. */
	@Test
	public void addBabyWithCameraPhoto() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000001", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		// The controller is kept so the manage screen can be paused and resumed after the save,
		// which makes it show the new row.
		ActivityController<FamilyManageActivity> controller = Robolectric.buildActivity(FamilyManageActivity.class,
				new Intent().putExtra("flag", 1)).setup();
		FamilyManageActivity manage = controller.get();
		manage.findViewById(R.id.familymanage_add_layout).performClick();
		BabyInfoActivity screen = Robolectric.buildActivity(BabyInfoActivity.class,
				started(manage, BabyInfoActivity.class)).setup().get();

		((TextView) screen.findViewById(R.id.nameEdit)).setText("小明");
		// Gender index 0 is stored as gender 1 in the assertions below.
		screen.findViewById(R.id.genderLayout).performClick();
		pickWheel(0);
		screen.findViewById(R.id.heightLayout).performClick();
		pickWheel(49);
		screen.findViewById(R.id.weightLayout).performClick();
		pickWheel(34);
		screen.findViewById(R.id.birthdayLayout).performClick();
		pickDate(2025, 3, 9);
		screen.findViewById(R.id.avatarLayout).performClick();
		cameraPhoto(screen, R.id.dialog_btn_camera);
		screen.findViewById(R.id.saveButton).performClick();

		// The progress dialog is shared through ProgressDialogHelper, and its message view is read
		// while the save runs.
		TextView progress = (TextView) ProgressDialogHelper.dialog.findViewById(R.id.ProgressDialogMessage);
		// Each round asserts that the message never shows the operated string, so that message
		// fails the test at once; the loop ends when the screen finishes.
		until(() -> {
			assertNotEquals(screen.getString(R.string.operated), progress.getText().toString());
			return screen.isFinishing();
		});
		Family baby = (Family) new FamilyDaoImpl(screen).findAll().get(0);
		assertEquals("小明", baby.getName());
		assertEquals(1, baby.getGender());
		assertEquals(50, baby.getHeight());
		assertEquals(3.5F, baby.getWeight(), 0.001F);
		assertEquals("2025-03-09", baby.getBirthday());
		// Index 1 is the baby, since the mother was added to the server first.
		JSONObject onServer = server.families(account.id).getJSONObject(1);
		assertEquals(baby.getFamilyId(), onServer.getInt("id"));
		assertEquals(baby.getAvatar(), onServer.getString("avatar"));
		assertTrue(new File(ImageStorage.photoDir, baby.getAvatar()).exists());
		// Pausing and resuming the manage screen rebuilds its list, which now holds the mother and
		// the baby.
		controller.pause().resume();
		assertEquals(2, ((ListView) manage.findViewById(R.id.familymanage_listview)).getAdapter().getCount());
	}

	/** Edit a baby from the family list, with a gallery photo; SetFamily and the row updated. */
	@Test
	public void editBabyWithGalleryPhoto() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000005", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		Family baby = TestSupport.addMember(server, account, "宝宝", 0, "2025-06-01", 60, 6.2F);
		FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
				new Intent().putExtra("flag", 1)).setup().get();
		((ListView) manage.findViewById(R.id.familymanage_listview)).performItemClick(null, 1, 0);
		BabyInfoActivity screen = Robolectric.buildActivity(BabyInfoActivity.class,
				started(manage, BabyInfoActivity.class)).setup().get();
		assertEquals("6.2", ((TextView) screen.findViewById(R.id.weightText)).getText().toString());

		screen.findViewById(R.id.weightLayout).performClick();
		// Index 64 gives 6.5 by the same (index + 1) / 10 rule.
		pickWheel(64);
		screen.findViewById(R.id.avatarLayout).performClick();
		galleryPhoto(screen, R.id.dialog_btn_album);
		screen.findViewById(R.id.saveButton).performClick();

		until(screen::isFinishing);
		Family stored = new FamilyDaoImpl(screen).findById(baby.getFamilyId());
		assertEquals(6.5F, stored.getWeight(), 0.001F);
		JSONObject onServer = server.families(account.id).getJSONObject(1);
		assertEquals(6.5, onServer.getDouble("weight"), 0.001);
		assertEquals(stored.getAvatar(), onServer.getString("avatar"));
		assertTrue(new File(ImageStorage.photoDir, stored.getAvatar()).exists());
	}

	/** The save checks: a missing field, no network, and an error code from the server; nothing is stored. */
	@Test
	public void saveRefusedWithReason() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000006", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		BabyInfoActivity screen = Robolectric.buildActivity(BabyInfoActivity.class,
				new Intent().putExtra("flag", 1)).setup().get();
		TextView name = (TextView) screen.findViewById(R.id.nameEdit);
		// The exclamation mark makes the name invalid: a toast appears and the field is cleared
		// while typing, before any save.
		name.setText("小红!");
		assertEquals(screen.getString(R.string.nickNameInvalid), ShadowToast.getTextOfLatestToast());
		assertEquals("", name.getText().toString());
		// With the name empty the save stops at the first check; the checks run name first, then
		// gender.
		screen.findViewById(R.id.saveButton).performClick();
		assertEquals(screen.getString(R.string.familyNameEmpty), ShadowToast.getTextOfLatestToast());
		name.setText("小红");
		screen.findViewById(R.id.saveButton).performClick();
		assertEquals(screen.getString(R.string.familyGenderEmpty), ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.genderLayout).performClick();
		pickWheel(1);
		screen.findViewById(R.id.heightLayout).performClick();
		pickWheel(39);
		screen.findViewById(R.id.weightLayout).performClick();
		pickWheel(39);
		screen.findViewById(R.id.birthdayLayout).performClick();
		pickDate(2024, 1, 2);
		ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		screen.findViewById(R.id.saveButton).performClick();
		assertEquals(screen.getString(R.string.NotNetwork), ShadowToast.getTextOfLatestToast());

		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A clientKey the server does not know makes the request come back with an error code
		// instead of a saved family.
		TestSupport.prefs().edit().putString("clientKey", "stale").commit();
		screen.findViewById(R.id.saveButton).performClick();
		// Four toasts came before: the invalid name, the empty name, the empty gender and no
		// network, so the fifth is the server's answer.
		until(() -> ShadowToast.shownToastCount() == 5);
		assertEquals(screen.getString(R.string.Ac_Err_ClientKeyError), ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.isFinishing());
		// The server still lists only the mother, and the local family table stays empty.
		assertEquals(1, server.families(account.id).length());
		assertEquals(0, new FamilyDaoImpl(screen).findAll().size());
	}
}
