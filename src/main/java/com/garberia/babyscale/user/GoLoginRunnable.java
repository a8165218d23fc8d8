package com.garberia.babyscale.user;

import android.content.Intent;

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
		// Finishing removes this screen, so Back from login does not return to it.
		this.handler.activity.finish();
		this.handler.activity.overridePendingTransition(0x7f040005, 0x7f04000b);
	}

}
