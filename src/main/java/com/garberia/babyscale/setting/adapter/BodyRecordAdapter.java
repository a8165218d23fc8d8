/*
 * Fills a list with one row per body record of a single family member, showing the relative
 * creation date, the converted weight and a BMI. It has no height column; the height comes from
 * the family passed to the constructor, so every row uses that one height.
 */
package com.garberia.babyscale.setting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.DateUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.UnitUtil;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;

import java.util.List;

public final class BodyRecordAdapter extends BaseAdapter {

	private List<BodyDB> bodyList;
	private LayoutInflater inflater;
	private Context context;
	private Family family;
	private Typeface tf;
	private BodyDB bodyDB;


	public BodyRecordAdapter(List<BodyDB> bodyList, Family f, Context context) {
		this.bodyList = bodyList;
		this.family = f;
		this.context = context;
		inflater = LayoutInflater.from(context);
		tf = Typeface.createFromAsset(context.getAssets(), "fonts/Champagne_Limousines.ttf");
	}

	@Override
	public int getCount() {
		return bodyList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		View v = convertView;
		if (convertView == null) {
			v = inflater.inflate(R.layout.item_body_record, null);
		}

		bodyDB = bodyList.size() > 0 ? bodyList.get(position) : null;
		
		TextView dateView,weightView,bmiView;
		dateView = (TextView) v.findViewById(R.id.recordDateView);
		weightView = (TextView) v.findViewById(R.id.recordWeightView);
		weightView.setTypeface(tf, Typeface.BOLD);
		bmiView = (TextView) v.findViewById(R.id.recordBmiView);
		bmiView.setTypeface(tf, Typeface.BOLD);
		
		// The row date comes from the record's creation time, not from a separate record date.
		dateView.setText(DateUtil.formatRelativeTime(context, bodyDB.getCreatedDate()));
		weightView.setText(UnitUtil.convertWeight(context, bodyDB.getWeight())+"");
		// BMI pairs the family's single height with this row's weight, so only the weight changes
		// the value from row to row.
		bmiView.setText(UnitConverter.calculateBmi(family.getHeight(),bodyDB.getWeight())+"");

		return v;
	}

}
