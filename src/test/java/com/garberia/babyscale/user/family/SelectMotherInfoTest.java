package com.garberia.babyscale.user.family;

import static com.garberia.babyscale.user.family.BabyInfoTest.cameraPhoto;
import static com.garberia.babyscale.user.family.BabyInfoTest.galleryPhoto;
import static com.garberia.babyscale.user.family.BabyInfoTest.pickDate;
import static com.garberia.babyscale.user.family.BabyInfoTest.pickWheel;
import static com.garberia.babyscale.user.family.BabyInfoTest.started;
import static com.garberia.babyscale.user.family.BabyInfoTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.babyscale.setting.FamilyManageActivity;
import com.garberia.util.Config;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.growth.standard.MotherDaoImpl;
import com.garberia.util.media.ImageStorage;
import com.garberia.util.net.WebServiceClient;
import com.garberia.util.ui.ProgressDialogHelper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SelectMotherInfoTest {

	/**
	 * Builds and sets up the family screen with flag 2, the extra these tests use to pick or add
	 * the mother; edits of an existing mother use flag 1 instead.
	 */
	static FamilyManageActivity chooseMother() {
		return Robolectric.buildActivity(FamilyManageActivity.class, new Intent().putExtra("flag", 2)).setup().get();
	}

	/**
	 * setup() runs create, start and resume, so the returned screen has already read its extras
	 * and filled the form.
	 */
	static SelectMotherInfoActivity open(Intent intent) {
		return Robolectric.buildActivity(SelectMotherInfoActivity.class, intent).setup().get();
	}

	/**
	 * Pending starts are cleared before the click, so an earlier start cannot end the wait. The
	 * wait ends when the save starts an activity or finishes the screen, the two outcomes of a
	 * successful save here. peek leaves the intent queued for the caller's getNextStartedActivity.
	 */
	static void save(SelectMotherInfoActivity screen) throws InterruptedException {
		shadowOf(screen).clearNextStartedActivities();
		screen.findViewById(R.id.btn_semo_info_save).performClick();
		until(() -> shadowOf(screen).peekNextStartedActivity() != null || screen.isFinishing());
	}

	static Mother storedMother(int familyId) {
		return new MotherDaoImpl(RuntimeEnvironment.getApplication()).findByFamilyId(familyId);
	}

	/** Add the mother from the choose-mother screen, pregnant, then the main screen. */
	@Test
	public void addPregnantMother() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000002", "secret1");
		TestSupport.logIn(account);
		FamilyManageActivity manage = chooseMother();
		manage.findViewById(R.id.familymanage_add_layout).performClick();
		SelectMotherInfoActivity screen = open(started(manage, SelectMotherInfoActivity.class));

		((TextView) screen.findViewById(R.id.et_semo_info_name)).setText("丽丽");
		screen.findViewById(R.id.ll_semo_info_birhtday).performClick();
		pickDate(1992, 6, 15);
		screen.findViewById(R.id.ll_semo_info_height).performClick();
		// Wheel picks are indexes: the assertions expect index 60 to be saved as 160 cm and index
		// 255 as 55.5 kg, that is 30 kg plus 0.1 kg per step; index 270 in editMother gives 57.
		pickWheel(60);
		screen.findViewById(R.id.ll_semo_info_before_preg).performClick();
		pickWheel(255);
		screen.findViewById(R.id.btn_semo_info_mode_pregnant).performClick();
		screen.findViewById(R.id.ll_semoInfo_last_menstrual).performClick();
		// Months are passed 1-based: 2026, 10, 1 is expected back as 2026-10-01.
		pickDate(2026, 10, 1);
		screen.findViewById(R.id.ll_semo_info_avatar).performClick();
		cameraPhoto(screen, R.id.btn_take_picture);
		save(screen);

		// Adding a mother ends on the main screen. The motherId preference then names the new row;
		// the default of -1 makes a missing key fail the lookups below.
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		int motherId = TestSupport.prefs().getInt("motherId", -1);
		Family mum = new FamilyDaoImpl(screen).findById(motherId);
		assertEquals("丽丽", mum.getName());
		assertEquals(160, mum.getHeight());
		assertEquals(55.5F, mum.getWeight(), 0.001F);
		// The local row and the server's first family for the account must share the id and the
		// avatar file name, and that file must exist under ImageStorage.photoDir.
		assertEquals(motherId, server.families(account.id).getJSONObject(0).getInt("id"));
		assertEquals(mum.getAvatar(), server.families(account.id).getJSONObject(0).getString("avatar"));
		assertTrue(new File(ImageStorage.photoDir, mum.getAvatar()).exists());
		Mother mother = storedMother(motherId);
		// Pregnant mode is stored as pregnant 0 and post-natal as 1. Twins is 1 here because the
		// toggle was left off; editMother shows that 0 loads as checked.
		assertEquals(0, mother.getPregnant());
		assertEquals("2026-10-01", mother.getLMP());
		assertEquals(1, mother.getTwins());
	}

	/** Edit a mother expecting twins from family management; the main list is reloaded. */
	@Test
	public void editMother() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000003", "secret1");
		TestSupport.logIn(account);
		Family mum = TestSupport.addMother(server, account);
		// The Mother row is written straight to the database, so loading it must check the twins
		// toggle; the LMP is asserted after the save to show that fields left unchanged survive
		// it.
		Mother twins = new Mother();
		twins.setFamilyId(mum.getFamilyId());
		twins.setPregnant(0);
		twins.setTwins(0);
		twins.setLMP("2026-09-01");
		new MotherDaoImpl(RuntimeEnvironment.getApplication()).save(twins);
		FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
				new Intent().putExtra("flag", 1)).setup().get();
		ListView list = manage.findViewById(R.id.familymanage_listview);
		list.performItemClick(null, 0, 0);
		SelectMotherInfoActivity screen = open(started(manage, SelectMotherInfoActivity.class));
		assertTrue(((ToggleButton) screen.findViewById(R.id.tb_semoInfo_isTwins)).isChecked());

		screen.findViewById(R.id.ll_semo_info_before_preg).performClick();
		pickWheel(270);
		// Reset just before saving, so a true value afterwards can only come from this save.
		Config.familyChanged = false;
		save(screen);

		// An edit finishes the screen rather than starting the main screen, which is why save
		// waits on either outcome.
		assertTrue(screen.isFinishing());
		assertTrue(Config.familyChanged);
		assertEquals(57F, new FamilyDaoImpl(screen).findById(mum.getFamilyId()).getWeight(), 0.001F);
		assertEquals(57, server.families(account.id).getJSONObject(0).getInt("weight"));
		Mother mother = storedMother(mum.getFamilyId());
		assertEquals(0, mother.getTwins());
		assertEquals("2026-09-01", mother.getLMP());
	}

	/** After log in, pick an existing member as the mother, post-natal with a target weight. */
	@Test
	public void pickMemberAsMother() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000004", "secret1");
		TestSupport.logIn(account);
		Family member = TestSupport.addMember(server, account, "芳芳", 0, "1991-02-03", 160, 50F);
		FamilyManageActivity manage = chooseMother();
		((ListView) manage.findViewById(R.id.familymanage_listview)).performItemClick(null, 0, 0);
		Intent intent = started(manage, SelectMotherInfoActivity.class);
		assertEquals(member.getFamilyId(), intent.getIntExtra("familyID", -1));
		SelectMotherInfoActivity screen = open(intent);
		assertEquals("芳芳", ((TextView) screen.findViewById(R.id.et_semo_info_name)).getText().toString());

		// Post-natal mode needs a childbirth date instead of the LMP. The target wheel index is
		// stored as isIBW, 2 here, and the form shows a label for it.
		screen.findViewById(R.id.btn_semo_info_mode_birth).performClick();
		screen.findViewById(R.id.ll_semoInfo_childBirth).performClick();
		pickDate(2026, 11, 20);
		screen.findViewById(R.id.ll_semoInfo_target_weight).performClick();
		pickWheel(2);
		assertEquals("正常体重上限(63.7公斤)", ((TextView) screen.findViewById(R.id.tv_semoInfo_target_weight)).getText().toString());
		screen.findViewById(R.id.ll_semo_info_avatar).performClick();
		galleryPhoto(screen, R.id.photo_album);
		save(screen);

		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Picking an existing member makes that member the mother: motherId takes its id and no
		// new family is added.
		assertEquals(member.getFamilyId(), TestSupport.prefs().getInt("motherId", -1));
		Mother mother = storedMother(member.getFamilyId());
		assertEquals(1, mother.getPregnant());
		assertEquals("2026-11-20", mother.getChildBirth());
		assertEquals(2, mother.getIsIBW());
		String avatar = new FamilyDaoImpl(screen).findById(member.getFamilyId()).getAvatar();
		assertEquals(avatar, server.families(account.id).getJSONObject(0).getString("avatar"));
		assertTrue(new File(ImageStorage.photoDir, avatar).exists());
	}

	/** A member deleted on the server meanwhile: the refused save is shown and the main screen does not open. */
	@Test
	public void pickMemberDeletedOnServer() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000009", "secret1");
		TestSupport.logIn(account);
		Family member = TestSupport.addMember(server, account, "芳芳", 0, "1991-02-03", 160, 50F);
		FamilyManageActivity manage = chooseMother();
		((ListView) manage.findViewById(R.id.familymanage_listview)).performItemClick(null, 0, 0);
		SelectMotherInfoActivity screen = open(started(manage, SelectMotherInfoActivity.class));
		// The member is deleted on the server after the form has loaded, so the save refers to a
		// family the server no longer has.
		WebServiceClient.callService("DeleteFamily", Map.of("clientKey", account.clientKey, "memberId", account.id,
				"familyId", member.getFamilyId()));

		screen.findViewById(R.id.btn_semo_info_mode_birth).performClick();
		screen.findViewById(R.id.ll_semoInfo_childBirth).performClick();
		pickDate(2026, 11, 20);
		screen.findViewById(R.id.ll_semoInfo_target_weight).performClick();
		pickWheel(0);
		// Clicked directly rather than through save, because this save must neither start an
		// activity nor finish the screen, so save's wait would never be met.
		screen.findViewById(R.id.btn_semo_info_save).performClick();
		until(() -> screen.getString(R.string.Ac_Err_ClientLoginNoEmail).equals(ShadowToast.getTextOfLatestToast()));
		// This gives late work time to start the main screen before the check: 20 rounds of 50 ms
		// of real sleep and 200 ms of main looper time, about 1 s real and 4 s on the looper.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		}
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(!screen.isFinishing());
	}

	/** In pounds: no state chosen is refused; the weight goes back to kg, the target is kept by its label. */
	@Test
	public void motherFormInPounds() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000007", "secret1");
		TestSupport.logIn(account);
		// Written before the screen opens, so the form is built in pounds from the start.
		TestSupport.prefs().edit().putString("weightunit", Config.UNIT_LB).commit();
		Family member = TestSupport.addMember(server, account, "芳芳", 0, "1991-02-03", 160, 50F);
		SelectMotherInfoActivity screen = open(new Intent().putExtra("familyID", member.getFamilyId()));
		// No mode chosen, and then post-natal mode without a childbirth date, are each refused
		// with their own toast, read right after the click.
		screen.findViewById(R.id.btn_semo_info_save).performClick();
		assertEquals(screen.getString(R.string.registe_a_state), ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.btn_semo_info_mode_birth).performClick();
		screen.findViewById(R.id.btn_semo_info_save).performClick();
		assertEquals(screen.getString(R.string.registe_input_childborth), ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.ll_semoInfo_childBirth).performClick();
		pickDate(2026, 11, 20);
		screen.findViewById(R.id.ll_semoInfo_target_weight).performClick();
		// Index 0 must be stored as isIBW 0 even in pounds, since the target is saved by its
		// position and not by a weight.
		pickWheel(0);
		save(screen);

		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The untouched 50 kg must come back after being shown in pounds and converted on save.
		assertEquals(50F, new FamilyDaoImpl(screen).findById(member.getFamilyId()).getWeight(), 0.001F);
		assertEquals(0, storedMother(member.getFamilyId()).getIsIBW());
	}

	/** Editing the mother with no reply from the server: the failure is shown and the screen stays. */
	@Test
	public void editMotherWithoutReply() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000008", "secret1");
		TestSupport.logIn(account);
		Family mum = TestSupport.addMother(server, account);
		SelectMotherInfoActivity screen = open(new Intent().putExtra("flag", 1).putExtra("familyID", mum.getFamilyId()));
		screen.findViewById(R.id.ll_semo_info_before_preg).performClick();
		pickWheel(270);
		// The service gives no reply while the closeable is open. The wait ends when the progress
		// dialog's message turns to the failure string.
		try (AutoCloseable down = TestSupport.serviceDown()) {
			screen.findViewById(R.id.btn_semo_info_save).performClick();
			TextView progress = (TextView) ProgressDialogHelper.dialog.findViewById(R.id.ProgressDialogMessage);
			until(() -> screen.getString(R.string.LoginAc_Toast_Failure).equals(progress.getText().toString()));
		}
		// Once the service is back, the dialog must close by itself. The screen stays open and the
		// weight is still 55 kg, so a failed edit writes nothing locally.
		until(() -> !ProgressDialogHelper.dialog.isShowing());
		assertTrue(!screen.isFinishing());
		assertEquals(55F, new FamilyDaoImpl(screen).findById(mum.getFamilyId()).getWeight(), 0.001F);
	}
}
