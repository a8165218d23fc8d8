/*
 * Back handler for family management that finishes the activity and logs the finish at error level
 * under an initTitlebar tag.
 */
package com.garberia.babyscale.setting;

import android.util.Log;
import android.view.View;

final class FamilyManageBackListener implements View.OnClickListener {
	final FamilyManageActivity activity;
	FamilyManageBackListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		Log.e("Ac::FamilyManage::initTitlebar", "finish");
		return;
	}
}
