/*
 * Full-screen guide over the mother weight page; its dismiss button records that the guide was
 * seen and closes it with the mask animation.
 */
package com.garberia.babyscale.user.myview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garberia.babyscale.R;

/**
 * 首次打开妈妈体重页面时显示的引导
 */
public class MotherWeightMaskView extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mother_mask);
		findViewById(R.id.btn_didmiss).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// commit writes the flag synchronously, so IsFirstOpenMother is already false in the
		// babyscale preferences before the screen finishes.
		getSharedPreferences("babyscale", Context.MODE_PRIVATE).edit().putBoolean("IsFirstOpenMother", false).commit();
		finish();
		overridePendingTransition(R.anim.main_mask_in, R.anim.main_mask_out);
	}
}
