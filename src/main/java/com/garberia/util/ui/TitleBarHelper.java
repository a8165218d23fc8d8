/*
 * Fills in the title bar of the activity's current layout: it sets the title text, or makes the
 * left or right image button visible with the given image and returns it, e.g. for attaching a
 * click listener. The ids must exist in the layout, as results are used without null checks.
 */
package com.garberia.util.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garberia.babyscale.R;

public final class TitleBarHelper {

	public static void setTitle(Activity activity, int resId) {
		((TextView) activity.findViewById(R.id.titleBarText)).setText(resId);
	}

	public static ImageButton showLeftButton(Activity activity, int resId) {
		ImageButton button = (ImageButton) activity
				.findViewById(R.id.titleBarButtonLeft);
        button.setVisibility(View.VISIBLE);
		button.setImageResource(resId);
        return button;
	}

	public static ImageButton showRightButton(Activity activity, int resId) {
		ImageButton button = (ImageButton) activity
				.findViewById(R.id.titleBarButtonRight);
        button.setVisibility(View.VISIBLE);
        button.setImageResource(resId);
        return button;
	}
}
