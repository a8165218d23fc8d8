/*
 * Opens RegisterVerifyActivity with the "Phone" and "Code" extras taken from the RegisterHandler's
 * activity, then finishes that activity and applies the slide animation. It sets no Flag extra, so
 * the verify screen reads flag as 0.
 */
package com.garberia.babyscale.user;

import android.content.Context;
import android.content.Intent;

import com.garberia.babyscale.R;

/** 开始验证 */
final class StartVerifyRunnable implements Runnable {
	final RegisterHandler host;

	StartVerifyRunnable(RegisterHandler h) {
		this.host = h;
	}

	@Override
	public final void run() {
		Context c = host.activity.context;
		Intent i = new Intent(c, RegisterVerifyActivity.class);

		i.putExtra("Phone", host.activity.verifyText);
		i.putExtra("Code", host.activity.regionCode);
		host.activity.startActivity(i);
		
		//注册进入手机验证成功后，finish相关的页面
		host.activity.finish();
		
		
		// overridePendingTransition must directly follow startActivity or finish for the animation
		// to apply to this switch.
		host.activity.overridePendingTransition(R.anim.set_out_to_left,
				R.anim.set_in_to_right);
	}
}
