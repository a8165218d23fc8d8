/*
 * Moves from the forgot-password screen to RegisterVerifyActivity after a successful code request,
 * passing Flag 1, the phone number and the country code. It then finishes the forgot-password
 * activity, so going back does not return to it.
 */
package com.garberia.babyscale.user;

import android.content.Intent;
import android.util.Log;

final class GoToVerifyRunnable
  implements Runnable
{
  final ForgetPassWordHandler handler;

  GoToVerifyRunnable(ForgetPassWordHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run() {
    Log.v("UserForgetPassWordActivity::initHandler", "UserForgetPassWordActivity —>UserVerifyActivity");
    Intent verifyIntent = new Intent(this.handler.activity.context, RegisterVerifyActivity.class);
    verifyIntent.putExtra("Flag", 1);
    verifyIntent.putExtra("Phone", this.handler.activity.phoneNumber);
    verifyIntent.putExtra("Code", this.handler.activity.countryCode);
    this.handler.activity.startActivity(verifyIntent);
    this.handler.activity.finish();
    Log.v("UserForgetPassWordActivity —>UserVerifyActivity", this.handler.activity.phoneNumber);
  }
}
