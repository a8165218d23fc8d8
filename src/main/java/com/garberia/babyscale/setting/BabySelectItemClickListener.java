package com.garberia.babyscale.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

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
		TextView btn = (TextView)view.findViewById(2131296476);
		// Tapping the selected row again clears the selection to -1. Tapping another row selects
		// it. The confirm button colour follows this state.
		if(position!=BabySelectActivity.selectedPosition){
			BabySelectActivity.selectedPosition = position;
			activity.confirmButton.setBackgroundColor(activity.getResources()
					.getColor(2131230736));
		}else{
			BabySelectActivity.selectedPosition = -1;
			activity.confirmButton.setBackgroundColor(activity.getResources()
					.getColor(2131230738));
		}
		btn.setBackgroundResource(2130837514);
		activity.adapter.notifyDataSetChanged();
	}
}
