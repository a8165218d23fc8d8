/*
 * Back handler for baby selection that finishes the activity and clears the shared static
 * selection.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class BabySelectBackListener implements View.OnClickListener {
	final BabySelectActivity activity;
	BabySelectBackListener(BabySelectActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		// selectedPosition is static, so without this reset it would outlive the activity.
		activity.finish();
		// 关闭 Activity 的时候将标记位置为-1
		BabySelectActivity.selectedPosition = -1;
	}
}
