/*
 * Long-press handler for the family list that records which member to delete and opens the confirm
 * dialog, refusing row 0.
 */
package com.garberia.babyscale.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garberia.util.entity.Family;

final class FamilyItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final FamilyManageActivity activity;
	FamilyItemLongClickListener(FamilyManageActivity p1) {
		super();
		activity = p1;
		return;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Positions at or beyond familyItems' size are ignored.
		if (position < activity.familyItems.size()) {
			// 如果长按的item是妈妈 取消删除动作
			if (position == 0) {
				Toast.makeText(activity.context, "不能删除母亲", Toast.LENGTH_LONG).show();
			} else {
				// Both ids are kept on the activity for the delete step: the server family id and
				// the local row id.
				activity.deleteFamilyId = ((Family) activity.familyItems.get(position))
						.getFamilyId();
				activity.deleteRowId = ((Family) activity.familyItems.get(position))
						.getId();
				activity.showConfirmDialog();
			}

		}

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
