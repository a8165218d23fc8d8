/*
 * Shows or hides the soft keyboard for the view given to the constructor, as the show flag says.
 */
package com.garberia.babyscale.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SetPasswordSoftInputRunnable
  implements Runnable
{
  final SetPassWordActivity activity;
  private final View view;
  private final boolean show;

  SetPasswordSoftInputRunnable(SetPassWordActivity activity, View view, boolean show)
  {
    this.activity = activity;
    this.view = view;
    this.show = show;
  }

  @Override
  public final void run()
  {
    InputMethodManager imm = (InputMethodManager)this.view.getContext().getSystemService("input_method");

    // Showing toggles the input method, so an open keyboard could close instead; hiding needs the
    // view's window token, which is null until the view is attached.
    if (this.show)
      imm.toggleSoftInput(0, 2);
    else
      imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
  }
}
