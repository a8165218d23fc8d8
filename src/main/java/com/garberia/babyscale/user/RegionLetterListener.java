/*
 * Scrolls the region list to the first entry for the letter picked in the index bar.
 */
package com.garberia.babyscale.user;

import com.garberia.babyscale.user.myview.LetterIndexListener;

final class RegionLetterListener
  implements LetterIndexListener
{
  final SelectRegionActivity activity;

  RegionLetterListener(SelectRegionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLetterChanged(String s)
  {
    int position = this.activity.regionAdapter.getPositionForSection(s.charAt(0));
    // A position of -1 means that letter has no section, so the list is left where it is.
    if (position != -1)
    {
      this.activity.regionList.setSelection(position);
    }
  }
}
