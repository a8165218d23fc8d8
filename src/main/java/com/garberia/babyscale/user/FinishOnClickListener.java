/*
 * Finishes the ForgetPassWordActivity passed at construction whenever the view this listener is
 * set on is clicked.
 */
package com.garberia.babyscale.user;

import android.view.View;

/** 完成点击监听 */
final class FinishOnClickListener implements View.OnClickListener {
	final ForgetPassWordActivity activity;

	FinishOnClickListener(ForgetPassWordActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
