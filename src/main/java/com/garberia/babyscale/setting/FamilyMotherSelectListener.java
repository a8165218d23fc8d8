/*
 * Item click handler that opens the mother info selection screen for the tapped family member,
 * passing its familyId as the familyID extra.
 */
package com.garberia.babyscale.setting;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.babyscale.user.family.SelectMotherInfoActivity;
import com.garberia.util.entity.Family;

final class FamilyMotherSelectListener implements AdapterView.OnItemClickListener {
	final FamilyManageActivity activity;
	FamilyMotherSelectListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is cast to Family, so the list must hold Family entries.
		int familyId = ((Family) activity.familyItems.get(position)).getFamilyId();
		activity.openActivityWithExtra(SelectMotherInfoActivity.class, "familyID", familyId,false);
	return;
	}
}
