/*
 * Opens LoginActivity through the handler's activity. SetPassWordHandler posts this Runnable after
 * a success when the activity's flag is not 0.
 */
package com.garberia.babyscale.user;

import android.util.Log;

final class GoToLoginRunnable
  implements Runnable
{
  final SetPassWordHandler handler;

  GoToLoginRunnable(SetPassWordHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run()
  {
    Log.v("UserRegisterSetPassWord::initHandler", "UserRegisterSetPassWord —>UserLoginActivity");
    handler.activity.openActivity(LoginActivity.class, Boolean.valueOf(false));
  }
}
