/*
 * After every edit to a field it watches, reruns the activity's password check on both the
 * password and the confirm fields. The before-change and on-change callbacks do nothing.
 */
package com.garberia.babyscale.user;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher
  implements TextWatcher
{
  final SetPassWordActivity activity;

  PasswordTextWatcher(SetPassWordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    this.activity.checkPasswordInput(this.activity.passwordEdit, this.activity.confirmEdit);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
