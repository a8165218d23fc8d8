/*
 * Item click handler for the family list that does nothing, so taps on rows are accepted but have
 * no effect.
 */
package com.garberia.babyscale.setting;

import android.view.View;
import android.widget.AdapterView;

final class FamilyItemNoopClickListener implements AdapterView.OnItemClickListener {
	final FamilyManageActivity activity;
	FamilyItemNoopClickListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	return;
	}
}
