/*
 * Returns the tapped region to the activity that started the picker. It takes the name of the
 * adapter item at the clicked position, wraps it in a Bundle under Region, and puts that Bundle
 * into the launching Intent under Key.
 */
package com.garberia.babyscale.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.entity.SortModel;

final class RegionItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SelectRegionActivity activity;

  RegionItemClickListener(SelectRegionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    String str = ((SortModel)this.activity.regionAdapter.getItem(paramInt)).getName();
    Intent localIntent = this.activity.getIntent();
    Bundle localBundle = new Bundle();
    localBundle.putString("Region", str);
    localIntent.putExtra("Key", localBundle);
    // The starting Intent is reused as the result data, and result code 20 marks that a region was
    // picked.
    this.activity.setResult(20, localIntent);
    this.activity.finish();
    Log.v("UserRegionSelectActivity::setResult", localIntent.toString() + 20);
  }
}
