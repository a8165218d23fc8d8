/*
 * Lets the user choose weight and height units, each through a wheel picker opened from its row or
 * its label. The two label texts are saved to the babyscale preferences when the screen closes.
 * initListener binds the views, shows the stored units and fills the two option lists, so onCreate
 * runs it before initData.
 */
package com.garberia.babyscale.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.mywheel.WheelPicker;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/* 体重身高单位切换界面 */
public class UnitSwtichActivity extends MyActivity implements View.OnClickListener {

	private TextView weightUnitView;

	private TextView heightUnitView;

	private LinearLayout weightLayout;

	private LinearLayout heightLayout;
	private List heightList = new ArrayList();
	private List weightList = new ArrayList();
	private WheelPicker height;
	private WheelPicker weight;

	private void initHeightWheel() {
		// A new picker is made on every tap, given this activity, the label view and the option
		// list.
		height = new WheelPicker(this, heightUnitView, heightList, 0);

	}

	private void initWeightWheel() {

		weight = new WheelPicker(this, weightUnitView, weightList, 0);

	}

	private String currentWeightUnit;
	private String currentHeightUnit;

	@Override
	protected final void initData() {
		ImageButton backButton = TitleBarHelper.showLeftButton(this,
				R.drawable.back_select);
		backButton.setOnClickListener(new UnitSwitchBackListener(this));
		TitleBarHelper.setTitle(this, R.string.unit_switch);
	}

	@Override
	protected final void initListener() {

		weightUnitView = (TextView) findViewById(R.id.weight_unit_swtich_tv_unit_name);
		heightUnitView = (TextView) findViewById(R.id.height_unit_swtich_tv_unit_name);
		weightLayout = (LinearLayout) findViewById(R.id.weight_unit_swtich_ll_unit);
		heightLayout = (LinearLayout) findViewById(R.id.height_unit_swtich_ll_unit);
		weightLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		weightUnitView.setOnClickListener(this);
		heightUnitView.setOnClickListener(this);
		
		currentWeightUnit = SharedPrefsUtil.getWeightUnit(this);
		currentHeightUnit = SharedPrefsUtil.getHeightUnit(this);
		// heightUnitView starts with the stored weight unit and weightUnitView with the height
		// unit. heightList holds the weight constants and weightList the height constants, so each
		// picker's options match its label's starting text.
		heightUnitView.setText(currentWeightUnit);
		weightUnitView.setText(currentHeightUnit);
		heightList.add(Config.WEIGHT_UNIT_METRIC);
		heightList.add(Config.WEIGHT_UNIT_IMPERIAL);
		weightList.add(Config.HEIGHT_UNIT_METRIC);
		weightList.add(Config.HEIGHT_UNIT_IMPERIAL);
	}

	@Override
	public void finish() {
		// weightUnitView's text is committed under key heightUnit and heightUnitView's text under
		// weightunit. commit writes synchronously, so both values are stored before
		// super.finish().
		String putWeightUnit = weightUnitView.getText().toString();
		getSharedPreferences("babyscale", MODE_PRIVATE)
				.edit().putString("heightUnit",
						putWeightUnit).commit();
		
		String putHeightUnit = heightUnitView.getText().toString();
		SharedPreferences.Editor  ed = getSharedPreferences ("babyscale", MODE_PRIVATE).edit();
		Log.d("SharedPreferences::setWeightunit","weightunit = "+putHeightUnit);
		ed.putString("weightunit",putHeightUnit).commit();
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// A row tap and its label tap open the same picker.
		switch (v.getId()) {
		case R.id.height_unit_swtich_ll_unit:
			initHeightWheel();
			break;
		case R.id.height_unit_swtich_tv_unit_name:
			initHeightWheel();
			break;
		case R.id.weight_unit_swtich_ll_unit:
			initWeightWheel();
			break;
		case R.id.weight_unit_swtich_tv_unit_name:
			initWeightWheel();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unit_swtich);
		
		animationType = 3;
		// initListener binds the views and fills the option lists before initData sets up the
		// title bar.
		initListener();
		initData();
	}
}
