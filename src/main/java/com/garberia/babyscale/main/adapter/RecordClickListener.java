package com.garberia.babyscale.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.babyscale.setting.RecordActivity;

/**  
* @ClassName: RecordClickListener   
* @Description: 首页列表测量记录点击事件预处理类   
*/
final class RecordClickListener implements View.OnClickListener
{
  final MainListViewAdapter adapter; // 适配器对象
  final int type; // 1 体重，2 身高，3 BMI

  RecordClickListener(MainListViewAdapter adapter)
  {
    this(adapter, 1);
  }

  RecordClickListener(MainListViewAdapter adapter, int type)
  {
    this.adapter = adapter;
    this.type = type;
  }

  @Override
  public final void onClick(View v)
  {
	  // The tag is the row position set in getView, and position 0 is the mother. The clicked
	  // member is written to the adapter's shared fields before RecordActivity starts with the
	  // page's type.
	  int position = (Integer) v.getTag();
	    adapter.isMother = (position == 0) ;
		adapter. currentFamily = adapter.getFamily(position) ;
		Intent intent = new Intent(adapter.context, RecordActivity.class); // 开启测量记录Activity
		Bundle b = new Bundle();
		b.putInt("type",type);
		b.putBoolean("ismother",adapter.isMother);
		b.putSerializable("family", adapter.currentFamily);
		intent.putExtras(b);
		adapter.context.startActivity(intent);

	    ((Activity) adapter.context).overridePendingTransition(R.anim.record_in, R.anim.record_out);
  }
}
