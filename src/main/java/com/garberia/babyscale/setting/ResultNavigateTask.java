/*
 * Runs after a successful save: it sets Config.needRefresh, then for mode -1 returns to
 * MainActivity and clears the activities above it. For mode 2 it finishes the result screen, and
 * for any other mode it only applies the transition.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.Config;

final class ResultNavigateTask implements Runnable {

	final ResultHandler h;

	ResultNavigateTask(final ResultHandler h) {
		this.h = h;
	}

	@Override
	public final void run() {
		Config.needRefresh = true;
		if (h.activity.mode == -1) {
			// 直接称重的宝宝数据
			final Intent i = new Intent(h.activity, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			h.activity.startActivity(i);
		} else if (h.activity.mode == 2) {
			h.activity.finish();
		}
		h.activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
