/*
 * Returns to MainActivity from the result screen, raising the shared Config.needRefresh flag
 * before the activity starts.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.MainActivity;
import com.garberia.util.Config;

final class ResultHomeListener implements View.OnClickListener {

	final ResultActivity res;

	ResultHomeListener(final ResultActivity res) {
		this.res = res;
	}

	@Override
	public final void onClick(final View v) {
		Config.needRefresh = true;
		final Intent home = new Intent(res, MainActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task comes forward and the
		// activities above it, this one included, are finished.
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		res.startActivity(home);
		res.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

}
