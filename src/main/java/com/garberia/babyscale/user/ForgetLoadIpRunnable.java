package com.garberia.babyscale.user;

import android.content.Context;

import com.garberia.util.helper.IpAddressFetcher;

/**
 * Fetches the device IP address into the activity for the verify code request.
 */
final class ForgetLoadIpRunnable
  implements Runnable
{
  final ForgetPassWordActivity activity;
  private final Context context;

  ForgetLoadIpRunnable(ForgetPassWordActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public final void run() {
    try {
      // the activity keeps the device IP address in this field for the verify code request
      this.activity.ipAddress = IpAddressFetcher.fetchIpAddress(this.context);
      System.out.println("currentIP:" + this.activity.ipAddress);
    } catch (Exception e) {
      // On failure ipAddress keeps its earlier value, and the request is sent with that value.
      e.printStackTrace();
    }
  }
}
