/*
 * Keeps the activity's twins field in step with the twins toggle: checked stores 0, unchecked
 * stores 1.
 */
package com.garberia.babyscale.user.family;

import android.util.Log;
import android.widget.CompoundButton;

final class TwinsCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SelectMotherInfoActivity activity;

	TwinsCheckListener(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The state is read from toggleTwins itself rather than from the isChecked argument.
		if (this.activity.toggleTwins.isChecked()) {
			activity.twins = 0;
			Log.v("Semo_Info::TB", "isTwins "+activity.twins);
		} else {
			activity.twins = 1;
			Log.v("Semo_Info::TB", "isTwins "+activity.twins);
		}
	}
}
