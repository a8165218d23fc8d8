/*
 * Tests the family management screen in three uses: opened from the main slide menu, with flag 1
 * to manage members, and with flag 2 to choose a mother after login. Each test seeds the server
 * and the local database through TestSupport, builds the activity from an intent, and reads its
 * rows and started screens through the static helpers. Deletion goes through delete, which
 * long-presses a row and accepts the confirmation. The result is then checked on the list, on the
 * server and in FamilyDaoImpl's rows.
 */
package com.garberia.babyscale.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.babyscale.user.family.BabyInfoActivity;
import com.garberia.babyscale.user.family.SelectMotherInfoActivity;
import com.garberia.util.Config;
import com.garberia.util.entity.Family;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.media.ImageStorage;

import java.io.File;
import java.io.FileOutputStream;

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

@RunWith(RobolectricTestRunner.class)
public class FamilyManageTest {

	/**
	 * Pops the next started intent and fails unless it targets the expected class. The intent is
	 * returned so its extras can be checked or used to build that screen.
	 */
	static Intent started(android.app.Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static ListView members(FamilyManageActivity manage) {
		return (ListView) manage.findViewById(R.id.familymanage_listview);
	}

	/**
	 * row indexes the laid-out child views, so only rows on screen can be read.
	 */
	static String name(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.nameTextView)).getText().toString();
	}

	/** Long-presses the row and confirms the delete dialog. */
	static void delete(FamilyManageActivity manage, int row) {
		ListView list = members(manage);
		// The listener is called directly, with the row index as both position and id. The latest
		// dialog, the delete confirmation, is then accepted.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
		ShadowDialog.getLatestDialog().findViewById(R.id.main_dialog_btn_positive).performClick();
	}

	/** From the slide menu: the family, open a baby, add a baby, delete one on the server. */
	@Test
	public void manageFamilyFromSlideMenu() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		Family baby = TestSupport.addMember(server, account, "宝宝", 1, "2026-01-01", 50, 3.5F);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		// Counted before the delete, so the main list can be checked for exactly one row fewer
		// afterwards.
		int homeRows = ((ListView) main.findViewById(R.id.list)).getAdapter().getCount();
		// The item is clicked without opening the slide menu, because performClick does not need
		// the view to be shown.
		main.findViewById(R.id.menu_family).performClick();
		ActivityController<FamilyManageActivity> screen = Robolectric.buildActivity(FamilyManageActivity.class,
				started(main, FamilyManageActivity.class)).setup();
		FamilyManageActivity manage = screen.get();
		assertEquals("妈妈", name(members(manage), 0));
		assertEquals("宝宝", name(members(manage), 1));

		shadowOf(members(manage)).performItemClick(1);
		// A row click passes the member's id as familyID. The add row starts the same screen with
		// flag 1.
		assertEquals(baby.getFamilyId(), started(manage, BabyInfoActivity.class).getIntExtra("familyID", 0));
		manage.findViewById(R.id.familymanage_add_layout).performClick();
		assertEquals(1, started(manage, BabyInfoActivity.class).getIntExtra("flag", 0));

		delete(manage, 1);
		// The delete goes through the server, so the test waits for the list to shrink, then
		// checks the server's list and that the local row is gone.
		TestSupport.until(() -> members(manage).getAdapter().getCount() == 1);
		assertEquals(1, server.families(account.id).length());
		assertNull(new FamilyDaoImpl(manage).findById(baby.getFamilyId()));
		// Pausing and resuming the main screen makes it show one row fewer.
		home.pause().resume();
		assertEquals(homeRows - 1, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());

		// what the baby screen leaves when it saves: the member stored and the refresh flags
		screen.pause();
		TestSupport.addMember(server, account, "二宝", 0, "2026-03-01", 48, 3.1F);
		// Both flags are static, so they are cleared again at the end of the test to keep later
		// tests in the same JVM from seeing them.
		Config.familyChanged = Config.needRefresh = true;
		screen.resume();
		ShadowLooper.idleMainLooper();
		// The new member takes row 1, after the mother, where the deleted baby was.
		assertEquals("二宝", name(members(manage), 1));
		Config.familyChanged = Config.needRefresh = false;
	}

	/** A member whose photo is not on the phone shows the default picture, not another member's face. */
	@Test
	public void uncachedPhotoShowsTheDefaultAvatar() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		// A real 40x40 PNG named face.png is written to the image folder, so only avatar paths
		// ending in that name have a photo on the phone.
		ImageStorage.imageDir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(ImageStorage.imageDir, "face.png"))) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// the mother and the baby in the family list, the grandparents in the member list
		FamilyDaoImpl families = new FamilyDaoImpl(RuntimeEnvironment.getApplication());
		Family[] members = { TestSupport.addMother(server, account),
				TestSupport.addMember(server, account, "宝宝", 1, "2026-01-01", 50, 3.5F),
				TestSupport.addMember(server, account, "外婆", 0, "1960-01-01", 160, 60F),
				TestSupport.addMember(server, account, "外公", 1, "1958-01-01", 170, 70F) };
		for (int i = 0; i < members.length; i++) {
			// Even indexes, the mother and the grandmother, get a file that is not on the phone,
			// and odd indexes get face.png. The first row of each list is therefore an uncached
			// member just above a cached one.
			members[i].setAvatar("upload/member_photos/" + (i % 2 == 0 ? "lost.jpg" : "face.png"));
			families.save(members[i]);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.menu_family).performClick();
		FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
				started(main, FamilyManageActivity.class)).setup().get();
		for (int list : new int[] { R.id.familymanage_listview, R.id.familymanage_membersharelist }) {
			ImageView avatar = (ImageView) ((ListView) manage.findViewById(list)).getChildAt(0).findViewById(R.id.logoImageView);
			// No image drawable and the default avatar as the background show that the row did not
			// pick up the cached face.
			assertNull(avatar.getDrawable());
			assertEquals(R.drawable.img_avatar_defult, shadowOf(avatar.getBackground()).getCreatedFromResId());
		}
	}

	/** After log in: the possible mothers to choose from, or a new one. */
	@Test
	public void chooseMotherAfterLogIn() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		Family mum = TestSupport.addMember(server, account, "妈妈", 0, "1990-05-01", 162, 55F);
		TestSupport.addMember(server, account, "宝宝", 1, "2026-01-01", 50, 3.5F);
		FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
				new Intent().putExtra("flag", 2)).setup().get();
		// Only the mother is listed, although the account also has the baby.
		assertEquals(1, members(manage).getAdapter().getCount());
		assertEquals("妈妈", name(members(manage), 0));

		shadowOf(members(manage)).performItemClick(0);
		assertEquals(mum.getFamilyId(), started(manage, SelectMotherInfoActivity.class).getIntExtra("familyID", 0));
		manage.findViewById(R.id.familymanage_add_layout).performClick();
		// In this mode the add row starts the mother screen with flag 2.
		assertEquals(2, started(manage, SelectMotherInfoActivity.class).getIntExtra("flag", 0));
	}

	/** A delete with no network, or one the server refuses, leaves the member in place. */
	@Test
	public void deleteOfflineOrRefused() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		// a member the server does not know (deleted there from another phone)
		Family baby = new Family();
		baby.setName("宝宝");
		baby.setBirthday("2026-01-01");
		baby.setAvatar("");
		// Id 999 is saved only locally, and the server has no member with it.
		baby.setFamilyId(999);
		new FamilyDaoImpl(RuntimeEnvironment.getApplication()).save(baby);
		FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
				new Intent().putExtra("flag", 1)).setup().get();

		ConnectivityManager cm = (ConnectivityManager) manage.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// The current network is kept so it can be restored. With no active network, the delete is
		// refused at once with a toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		delete(manage, 1);
		assertEquals(manage.getString(R.string.family_delete_no_network), ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(network);

		delete(manage, 1);
		// The server's refusal appears in the progress dialog. progressText returns null until
		// such a dialog exists, so it can be polled from the start.
		TestSupport.until(() -> "no such family member".equals(progressText()));
		// Both rows stay, and local row 999 still exists after the refusal.
		assertEquals(2, members(manage).getAdapter().getCount());
		assertEquals(999, new FamilyDaoImpl(manage).findById(999).getFamilyId());
	}

	static String progressText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Each step is null-checked, so this can be polled before any dialog or message view
		// exists.
		TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.ProgressDialogMessage);
		return text == null ? null : text.getText().toString();
	}
}
