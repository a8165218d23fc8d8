/*
 * Shows or hides the soft keyboard for one view, as chosen by the show flag given to the
 * constructor.
 */
package com.garberia.babyscale.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ForgetSoftInputRunnable
  implements Runnable
{
  final ForgetPassWordActivity activity;
  private final View view;
  private final boolean show;

  ForgetSoftInputRunnable(ForgetPassWordActivity activity, View view, boolean show)
  {
    this.activity = activity;
    this.view = view;
    this.show = show;
  }

  @Override
  public final void run()
  {
    InputMethodManager imm = (InputMethodManager)this.view.getContext().getSystemService("input_method");

    // Showing toggles the input method, so a keyboard that is already open may close instead;
    // hiding uses the view's window token.
    if (this.show)
      imm.toggleSoftInput(0, 2);
    else
      imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
  }
}
