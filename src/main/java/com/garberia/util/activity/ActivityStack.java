/*
 * A static stack of activities, filled by pushActivity and emptied top-down by clearStack.
 */
package com.garberia.util.activity;

import android.app.Activity;

import com.garberia.util.Logger;

import java.util.Stack;

public final class ActivityStack {
	/**
	 * Created lazily by the first pushActivity; clearStack does nothing while it is null.
	 */
	private static Stack activityStack;

	public static void pushActivity(Activity activity) {
		if(activityStack == null){
			activityStack = new Stack();
		}
		activityStack.add(activity);
	}

	public static void clearStack() {
		Logger.debug("ActivityStack", "清空堆栈");
		if (activityStack != null)
			while (!activityStack.isEmpty()) {
				Activity activity = (Activity) activityStack.lastElement();
				// A null entry on top ends the loop, leaving it and everything below it in place.
				if (activity == null || activity.getClass().equals(null))
					break;
				if (activity != null) {
					Logger.debug("ActivityStack::popActivity", activity.getClass().getName());
					activity.finish();
					// Removing the finished activity moves lastElement to the next one; without
					// this the loop would finish the same activity forever.
					activityStack.remove(activity);
				}
			} 
	}
}
