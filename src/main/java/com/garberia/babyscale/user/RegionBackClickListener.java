/*
 * Closes the region picker when clicked, without setting a result here.
 */
package com.garberia.babyscale.user;

import android.view.View;

final class RegionBackClickListener
  implements View.OnClickListener
{
  final SelectRegionActivity activity;

  RegionBackClickListener(SelectRegionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
