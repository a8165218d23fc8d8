/*
 * Closes the services detail screen on click; the slide transition is set right after finish,
 * which is when the platform applies it to the closing screen.
 */
package com.garberia.babyscale.main;

import android.view.View;

import com.garberia.babyscale.R;

final class FinishClickListener implements android.view.View.OnClickListener {
	final ServicesDetailActivity activity;
	
	FinishClickListener(ServicesDetailActivity service){
		activity = service;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();		
		activity.overridePendingTransition(R.anim.slide_left_in,
				R.anim.slide_right_out);
	}

}
