/*
 * Item click handler for the baby list that toggles a single selection kept in the static
 * selectedPosition, recolors the confirm button to match, and asks the adapter to redraw.
 */
package com.garberia.babyscale.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garberia.babyscale.R;

final class BabySelectItemClickListener implements AdapterView.OnItemClickListener {
	final BabySelectActivity activity;
	BabySelectItemClickListener(BabySelectActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView btn = (TextView)view.findViewById(R.id.babySelectedTextView);
		// Tapping a new row selects it and turns the confirm button pink; tapping the selected row
		// again clears the selection to -1 and lightens the button.
		if(position!=BabySelectActivity.selectedPosition){
			BabySelectActivity.selectedPosition = position;
			activity.confirmButton.setBackgroundColor(activity.getResources()
					.getColor(R.color.bgPink));
		}else{
			BabySelectActivity.selectedPosition = -1;
			activity.confirmButton.setBackgroundColor(activity.getResources()
					.getColor(R.color.bgLightPink));
		}
		// The tapped row gets the selected background in both branches, before the adapter is told
		// to refresh.
		btn.setBackgroundResource(R.drawable.babyselect_bt_selected);
		activity.adapter.notifyDataSetChanged();
	}
}
