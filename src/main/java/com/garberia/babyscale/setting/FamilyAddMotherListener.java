/*
 * Click handler on family management that opens the mother info selection screen with extra flag
 * 2, unlike the flag 1 used for adding a baby.
 */
package com.garberia.babyscale.setting;

import android.view.View;

import com.garberia.babyscale.user.family.SelectMotherInfoActivity;

final class FamilyAddMotherListener implements View.OnClickListener {
	final FamilyManageActivity activity;
	FamilyAddMotherListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		activity.openActivityWithExtra(SelectMotherInfoActivity.class, "flag", 2,false);
		return;
	}
}
