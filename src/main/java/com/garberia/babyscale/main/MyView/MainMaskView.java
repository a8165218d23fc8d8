/*
 * Activity shown on first launch. It displays the main_mask layout and gives its dismiss button to
 * FirstOpenClickListener, which records the flag and finishes this activity.
 */
package com.garberia.babyscale.main.MyView;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garberia.babyscale.R;

/**
 * 首次打开软件显示的View
 */
public class MainMaskView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_mask);
		View tv = findViewById(R.id.btn_didmiss);
		tv.setOnClickListener(new FirstOpenClickListener(this));
	}
}
