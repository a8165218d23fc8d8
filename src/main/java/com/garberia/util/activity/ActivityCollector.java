package com.garberia.util.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open MyActivity and the main screen, so that exiting can finish them all.
 */
public final class ActivityCollector {
	private static List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
