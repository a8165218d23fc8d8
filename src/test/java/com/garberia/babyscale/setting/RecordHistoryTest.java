/*
 * Tests the record screen that a member's weight box on the main screen opens, for a baby, a
 * post-natal mother and a pregnant mother. Each test seeds records with addRecord, opens the main
 * screen, idles the main looper and follows openRecords into RecordActivity. There it checks the
 * period labels and band limits of the chart, the list reached through the title button, and the
 * detail screen that a row opens. All dates are computed from today, so the expected values move
 * with the run date.
 */
package com.garberia.babyscale.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;
import com.garberia.util.growth.standard.BodyDaoImpl;
import com.garberia.util.growth.standard.MotherDaoImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class RecordHistoryTest {

	static String daysAgo(int days, String pattern) {
		// Today minus the given days, in the given pattern with the default zone and locale. For
		// example, 14 with yy-MM-dd gives the start label of the two-week period.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -days);
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	/** A record of the member as a sync stores it, taken the given number of days ago. */
	static void addRecord(Family member, String bodyId, int daysAgo, float weight, int height) {
		BodyDB body = new BodyDB();
		// The explicit body id is what the server's deletion check later matches on. The updated
		// date is set equal to the record date.
		body.setBodyID(bodyId);
		body.setFamilyID(member.getFamilyId());
		body.setWeight(weight);
		body.setHeight(height);
		body.setRecordDate(daysAgo(daysAgo, "yyyy-MM-dd HH:mm:ss"));
		body.setUpdatedDate(body.getRecordDate());
		List<BodyDB> list = new ArrayList<BodyDB>();
		list.add(body);
		new BodyDaoImpl(RuntimeEnvironment.getApplication()).saveAll(list);
	}

	/** The main screen's row (0 the mother) and the record screen its weight box opens. */
	static ActivityController<RecordActivity> openRecords(MainActivity main, int row, int box) {
		ListView list = (ListView) main.findViewById(R.id.list);
		// The row is shifted by the header count, so row 0 is the mother whatever headers the list
		// has.
		list.getChildAt(row + list.getHeaderViewsCount()).findViewById(box).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
		// setup runs the full lifecycle, so the screen is ready to read. The controller is
		// returned for later pause and resume.
		return Robolectric.buildActivity(RecordActivity.class, next).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Periods change the chart, the list, a record's detail and its deletion. */
	@Test
	public void babyRecordsChartListDetailAndDelete() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		TestSupport.addMother(server, account);
		// The baby is born 500 days ago, with records 300 and 3 days old. Both fall in the
		// one-year period, and the list holds two rows.
		Family baby = TestSupport.addMember(server, account, "宝宝", 1, daysAgo(500, "yyyy-MM-dd"), 50, 3.5F);
		addRecord(baby, "1", 300, 8.5F, 70);
		addRecord(baby, "2", 3, 10.5F, 80);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		ActivityController<RecordActivity> screen = openRecords(main, 1, R.id.weightContainer);
		RecordActivity record = screen.get();

		// A boy gets the boy header icon as his avatar.
		assertEquals(R.drawable.ico_boyheader, shadowOf(((ImageView) record.findViewById(R.id.iv_avatar)).getDrawable()).getCreatedFromResId());

		// two weeks: the band runs from P3 two weeks ago to P97 today
		assertEquals(daysAgo(14, "yy-MM-dd"), text(record, R.id.tv_date));
		// The lower label is P3 at the period's start, rounded down. Two weeks before an age of
		// 500 days is day 486.
		assertEquals(String.valueOf((float) Math.floor(record.pointDao.getBoyWfaPoint(486).getP3())), text(record, R.id.tv0));
		record.findViewById(R.id.rb_5).performClick();
		Calendar yearAgo = Calendar.getInstance();
		yearAgo.add(Calendar.YEAR, -1);
		assertEquals(new SimpleDateFormat("yy-MM-dd").format(yearAgo.getTime()), text(record, R.id.tv_date));
		// For one year, the start is day 500 - 365 = 135. The top label is P97 at today's age of
		// 500, rounded up.
		assertEquals(String.valueOf((float) Math.floor(record.pointDao.getBoyWfaPoint(135).getP3())), text(record, R.id.tv0));
		assertEquals(String.valueOf((float) Math.ceil(record.pointDao.getBoyWfaPoint(500).getP97())), text(record, R.id.tv2));

		// the title button flips to the list, named after the baby, and back
		record.findViewById(R.id.titleBarButtonRight).performClick();
		// The flip animates, so two seconds of looper time let it end before visibility is read.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, record.findViewById(R.id.ll_baby).getVisibility());
		assertEquals("宝宝", text(record, R.id.record_history_tv_title_text));
		ListView rows = (ListView) record.findViewById(R.id.lv_baby);
		assertEquals(2, rows.getAdapter().getCount());
		record.findViewById(R.id.titleBarButtonRight).performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, record.findViewById(R.id.v_flipper_side).getVisibility());
		// A third press returns to the list, so the rows are on screen for the click below.
		record.findViewById(R.id.titleBarButtonRight).performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

		// the latest record's detail, then its deletion
		shadowOf(rows).performItemClick(0);
		Intent detail = shadowOf(record).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("mode", -1));
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, detail).setup().get();
		assertEquals(result.getString(R.string.result_delete), text(result, R.id.result_tv_save));
		assertEquals(R.drawable.ico_boyheader, WeighingTest.avatar(result));
		result.findViewById(R.id.result_layout_save).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.main_dialog_btn_positive).performClick();
		// Each poll advances the looper one second, so the delete request's result and the finish
		// can be posted.
		TestSupport.until(() -> {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			return result.isFinishing();
		});
		JSONArray bodies = server.bodies(account.id);
		assertEquals(2, bodies.length());
		for (int i = 0; i < bodies.length(); i++) {
			JSONObject body = bodies.getJSONObject(i);
			// The server keeps both bodies and marks only id 2 as deleted.
			assertEquals(body.getString("body_id").equals("2"), body.getBoolean("is_deleted"));
		}
		// After the resume, the list shows one row.
		screen.pause().resume();
		rows = (ListView) record.findViewById(R.id.lv_baby);
		assertEquals(1, rows.getAdapter().getCount());
	}

	/** A post-natal mother's weight chart: the band runs from BMI 18 to BMI 30 at her height. */
	@Test
	public void postnatalMotherBandFollowsHerHeight() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		addRecord(TestSupport.addMother(server, account), "1", 2, 60F, 162);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		RecordActivity record = openRecords(main, 0, R.id.weightContainer).get();

		// 1.62 m: BMI 30 is 78.7 kg, BMI 18 is 47.2 kg
		assertEquals("78.7", text(record, R.id.tv2));
		assertEquals("47.2", text(record, R.id.tv0));
	}

	/** A mother pregnant past the gain table's 42 weeks: her periods, chart and list. */
	@Test
	public void pregnantMotherPastTableEnd() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		Family mum = TestSupport.addMember(server, account, "妈妈", 0, "1990-05-01", 162, 55F);
		Mother mother = new Mother();
		mother.setFamilyId(mum.getFamilyId());
		mother.setPregnant(0);
		// 300 days is 42 weeks and 6 days.
		mother.setLMP(daysAgo(300, "yyyy-MM-dd"));
		mother.setTwins(1);
		new MotherDaoImpl(RuntimeEnvironment.getApplication()).save(mother);
		// The Mother row and the motherId pref both carry this member's id.
		TestSupport.prefs().edit().putInt("motherId", mum.getFamilyId()).commit();
		addRecord(mum, "1", 2, 68F, 162);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		RecordActivity record = openRecords(main, 0, R.id.weightContainer).get();

		// The day count is taken from the last-period date, and the longest period button reads 40
		// weeks.
		assertEquals("怀孕第300天", text(record, R.id.tv_left_name2));
		assertEquals("40周", text(record, R.id.rb_5));
		String twoWeeks = text(record, R.id.tv0);
		record.findViewById(R.id.rb_5).performClick();
		// Switching to that period must change the lower band label, so the chart still gets band
		// values this far into the pregnancy.
		assertNotEquals(twoWeeks, text(record, R.id.tv0));
		record.findViewById(R.id.titleBarButtonRight).performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, record.findViewById(R.id.ll_mother).getVisibility());
		shadowOf((ListView) record.findViewById(R.id.lv_mother)).performItemClick(0);
		Intent detail = shadowOf(record).getNextStartedActivity();
		// A mother's row opens the detail with flag 2 and the record itself as the bodydb extra.
		assertEquals(2, detail.getIntExtra("flag", 0));
		assertEquals(68F, ((BodyDB) detail.getSerializableExtra("bodydb")).getWeight(), 0.01F);
	}
}
