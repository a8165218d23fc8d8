/*
 * Click listener that finishes the set-password activity it was created with, closing that screen.
 */
package com.garberia.babyscale.user;

import android.view.View;

final class SetPasswordCloseClickListener
  implements View.OnClickListener
{
  final SetPassWordActivity activity;

  SetPasswordCloseClickListener(SetPassWordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // Closes the set-password screen without submitting.
    this.activity.finish();
  }
}
