/*
 * Click handler for the result screen that finishes the activity and does nothing else.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class ResultFinishClickListener implements View.OnClickListener {
	final ResultActivity activity;
	ResultFinishClickListener(ResultActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		return;
	}
}
