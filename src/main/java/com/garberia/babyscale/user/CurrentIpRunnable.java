package com.garberia.babyscale.user;

import android.content.Context;

import com.garberia.util.helper.IpAddressFetcher;

final class CurrentIpRunnable implements Runnable
{
	final RegisterVerifyActivity activity;
	private final Context context;

	CurrentIpRunnable(RegisterVerifyActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void run()
	{

		// The address is kept in activity.ipAddress, which is passed as the third argument when a
		// code is requested. On failure ipAddress keeps its old value.
		try {
			//获取IP
			this.activity.ipAddress = IpAddressFetcher.fetchIpAddress(context);
			System.out.println("currentIP:" + this.activity.ipAddress);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
