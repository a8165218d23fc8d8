/*
 * Posted by RegisterTWHandler after a successful email registration. It opens LoginActivity and
 * finishes RegisterTWActivity, so back does not return to the form, then sets the slide animation.
 */
package com.garberia.babyscale.user;

import android.content.Intent;

import com.garberia.babyscale.R;

final class GoLoginRunnable implements Runnable
{
	final RegisterTWHandler handler;

	GoLoginRunnable(RegisterTWHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		Intent localIntent = new Intent(this.handler.activity.context,LoginActivity.class);
		this.handler.activity.startActivity(localIntent);
		this.handler.activity.finish();
		this.handler.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

}
