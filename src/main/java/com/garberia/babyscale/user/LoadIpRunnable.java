package com.garberia.babyscale.user;

import android.content.Context;

import com.garberia.util.helper.IpAddressFetcher;

/**
 * Fetches the device IP address into the activity so it can be sent with the registration request.
 */
final class LoadIpRunnable
  implements Runnable
{
  final SetPassWordActivity activity;
  private final Context context;

  LoadIpRunnable(SetPassWordActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public final void run() {
    try {
      // the activity keeps the device IP address in this field for the registration request
      this.activity.ipAddress = IpAddressFetcher.fetchIpAddress(this.context);
      System.out.println("currentIP:" + this.activity.ipAddress);
    } catch (Exception e) {
      // On failure the field keeps its earlier value, and that value is what gets sent.
      e.printStackTrace();
    }
  }
}
