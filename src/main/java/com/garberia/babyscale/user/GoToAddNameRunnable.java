/*
 * Opens SelectMotherInfoActivity with the extra flag set to 2. SetPassWordHandler posts this
 * Runnable after a success when the activity's flag is 0.
 */
package com.garberia.babyscale.user;

import android.util.Log;

import com.garberia.babyscale.user.family.SelectMotherInfoActivity;

final class GoToAddNameRunnable
  implements Runnable
{
  final SetPassWordHandler handler;

  GoToAddNameRunnable(SetPassWordHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run()
  {
    Log.v("UserRegisterSetPassWord::initHandler", "UserRegisterSetPassWord —>AddNameActivity");
    this.handler.activity.openActivityWithExtra(SelectMotherInfoActivity.class, "flag", 2, Boolean.valueOf(false));
  }
}
