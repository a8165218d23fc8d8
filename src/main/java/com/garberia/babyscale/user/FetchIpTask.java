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
	 * Stores the fetched address in activity.ipAddress. Any exception is swallowed and leaves
	 * that field unchanged.
	 */
	public final void run()
	{

		// 获取IP
		try
		{
			activity.ipAddress =IpAddressFetcher.fetchIpAddress(activity.context);
			Log.e("aTest", "getIp currentIP=" + activity.ipAddress);
		} catch (Exception localException)
		{
		}
	}
}
