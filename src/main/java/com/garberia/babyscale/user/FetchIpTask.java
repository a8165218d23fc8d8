package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.util.helper.IpAddressFetcher;

final class FetchIpTask implements Runnable
{
	final RegisterActivity activity;

	FetchIpTask(RegisterActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Stores the fetched address in activity.phoneNumber. Any exception is swallowed and leaves
	 * that field unchanged.
	 */
	public final void run()
	{

		// 获取IP
		try
		{
			activity.phoneNumber =IpAddressFetcher.fetchIpAddress(activity.context);
			Log.e("aTest", "getIp currentIP=" + activity.phoneNumber);
		} catch (Exception localException)
		{
		}
	}
}
