/*
 * Item click handler for the family list that opens a detail screen for the tapped member, passing
 * its familyId and sliding the new screen in from the right.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.family.BabyInfoActivity;
import com.garberia.babyscale.user.family.SelectMotherInfoActivity;
import com.garberia.util.entity.Family;

import java.io.Serializable;

final class FamilyItemClickListener implements AdapterView.OnItemClickListener {
	final FamilyManageActivity activity;
	FamilyItemClickListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 第一项为母亲，进入母亲信息页面；其余进入婴儿信息页面
		Intent i = new Intent();
		// Row 0 is the mother and also gets the whole Family object and flag 1; any other row
		// opens baby info with only the familyID extra.
		if(position == 0){
		i.setClass(activity, SelectMotherInfoActivity.class);
		// 传入扩展数据familyItems中的ID
		i.putExtra("familyID", ((Family) activity.familyItems.get(position)).getFamilyId());
		i.putExtra("family",
				(Serializable) activity.familyItems.get(position));
		i.putExtra("flag", 1);
		}else{
			i.setClass(activity, BabyInfoActivity.class);
			i.putExtra("familyID", ((Family) activity.familyItems.get(position)).getFamilyId());
		}
		
		activity.startActivity(i);
		// The transition override comes right after startActivity so it applies to this launch.
		activity.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	return;
	}
}
