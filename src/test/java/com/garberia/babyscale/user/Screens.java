package com.garberia.babyscale.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.babyscale.TestSupport;
import com.garberia.util.net.WebServiceClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.WebServiceStandIn;

/** Steps the account tests share: typing, clicking, waiting for the next screen, calling the service. */
final class Screens {

	/** The emptied stand-in server (first, so the app is pointed at it) and an empty database. */
	static WebServiceStandIn fresh() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		TestSupport.clearDatabase();
		return server;
	}

	/** Runs the main looper, its clock moving on, until the condition holds (worker threads may sleep 7 s). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("condition not met within 40 s");
	}

	/** The screen that from starts next, checked to be of the given class. */
	static Intent started(Activity from, Class<?> type) throws InterruptedException {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Builds the screen that from starts next, from the app's own intent. */
	static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
		return Robolectric.buildActivity(type, started(from, type)).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Waits for a dialog showing the text in the given view, and returns it. */
	static Dialog dialogWith(int id, String text) throws InterruptedException {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null
				&& text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString()));
		return ShadowDialog.getLatestDialog();
	}

	/** Calls the web service as the app does; keys and values alternate. */
	static JSONObject call(String method, Object... params) throws Exception {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < params.length; i += 2) {
			map.put((String) params[i], params[i + 1]);
		}
		return new JSONObject(WebServiceClient.callService(method, map));
	}

	private Screens() {
	}
}
