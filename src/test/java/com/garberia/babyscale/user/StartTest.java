/*
 * Robolectric tests of what the app opens at launch. Logged in with a mother on record, LoadPage
 * syncs the account's families from the WebServiceStandIn server and then starts MainActivity.
 * With nobody logged in, the launcher named in the manifest shows its splash and starts
 * InitActivity.
 */
package com.garberia.babyscale.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garberia.babyscale.TestSupport;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.entity.Family;
import com.garberia.util.growth.standard.FamilyDaoImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Logged in with a mother: the families and records are synced, then the main screen. */
	@Test
	public void launcherSyncsThenOpensMainScreenWhenLoggedIn() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		WebServiceStandIn.Account account = server.addAccount("13800000000", "secret1");
		TestSupport.logIn(account);
		Family mum = TestSupport.addMother(server, account);
		server.addFamily(account.id, "{\"name\":\"宝宝\",\"gender\":1,\"birthday\":\"2026-01-01\",\"height\":50,\"weight\":3.5}");
		LoadPage splash = Robolectric.buildActivity(LoadPage.class).setup().get();

		// The sync does not finish within setup(), so TestSupport.until keeps polling until
		// LoadPage has started its next screen.
		TestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null);

		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		List families = new FamilyDaoImpl(splash).findAll();
		// findAll yields one row, the baby, while the mother's row is still found by id below.
		assertEquals(1, families.size());
		assertEquals("宝宝", ((Family) families.get(0)).getName());
		assertEquals(mum.getFamilyId(), new FamilyDaoImpl(splash).findById(mum.getFamilyId()).getFamilyId());
	}

	/** Logged out: the launcher shows its splash, then the init screen. */
	@Test
	public void launcherOpensInitScreenWhenLoggedOut() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest's launch intent, so this test follows
		// whichever activity is marked as the app's entry point.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		// Nothing is logged in here, and the clock moves 1500 ms so the splash's delayed start can
		// run.
		ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
	}
}
