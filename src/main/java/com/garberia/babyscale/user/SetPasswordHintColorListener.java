/*
 * Switches the hint colour of the EditText given to the constructor between two colour resources
 * as focus is gained or lost; it recolours that field, not the view v.
 */
package com.garberia.babyscale.user;

import android.view.View;
import android.widget.EditText;

final class SetPasswordHintColorListener
  implements View.OnFocusChangeListener
{
  final SetPassWordActivity activity;
  private final EditText editText;

  SetPasswordHintColorListener(SetPassWordActivity activity, EditText editText)
  {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus){
      this.editText.setHintTextColor(this.activity.getResources().getColor(2131230749));
    }
    else
    this.editText.setHintTextColor(this.activity.getResources().getColor(2131230752));
  }
}
