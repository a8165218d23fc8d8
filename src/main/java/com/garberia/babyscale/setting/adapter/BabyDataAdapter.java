/*
 * Fills a list with one row per stored body record, showing its relative record date and its
 * weight, BMI and height run through the app's unit helpers. The constructor keeps the caller's
 * list and loads one typeface from assets; getView reads the record at the row's position and
 * writes four text views. The count follows the current size of the shared list.
 */
package com.garberia.babyscale.setting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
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

import java.util.List;

public final class BabyDataAdapter extends BaseAdapter {

	private List<BodyDB> bodyList;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Loaded once per adapter from assets and reused for the bold numbers of every row.
	 */
	private Typeface tf;
	/**
	 * Overwritten by each getView call with the record being drawn, so it carries nothing from one
	 * row to the next.
	 */
	private BodyDB bodyDB;


	public BabyDataAdapter(List<BodyDB> bodyList, Context context) {
		this.bodyList = bodyList;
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
			// A recycled row already holds its inflated views, so only a fresh row is inflated
			// from the layout.
			v = inflater.inflate(R.layout.baby_data, null);
		}

		bodyDB = bodyList.size()>0?bodyList.get(position):null;
		TextView dateView,weightView,bmiView,heightView;
		dateView = (TextView) v.findViewById(R.id.dateView);
		weightView = (TextView) v.findViewById(R.id.weightView);
		weightView.setTypeface(tf, Typeface.BOLD);
		bmiView = (TextView) v.findViewById(R.id.bmiView);
		bmiView.setTypeface(tf, Typeface.BOLD);
		heightView = (TextView) v.findViewById(R.id.heightView);
		heightView.setTypeface(tf, Typeface.BOLD);

		Log.e("Ada::BabyDataAdapter::getView", "bodyDB.getCreatedDate()"+bodyDB.getCreatedDate());
		Log.e("Ada::BabyDataAdapter::getView", "bodyDB.getUpdatedDate()"+bodyDB.getUpdatedDate());
		Log.e("Ada::BabyDataAdapter::getView", "bodyDB.getRecordDate()"+bodyDB.getRecordDate());
		dateView.setText(DateUtil.formatRelativeTime(context, bodyDB.getRecordDate()));
		weightView.setText(UnitUtil.convertWeight(context, bodyDB.getWeight())+"");
		// BMI uses this record's own height and weight, so each row reflects the height measured
		// with it. Appending an empty string turns each result into text before it is set.
		bmiView.setText(UnitConverter.calculateBmi(bodyDB.getHeight(),bodyDB.getWeight())+"");
		heightView.setText(UnitUtil.convertHeight(context, bodyDB.getHeight())+"");
		return v;
	}

}
