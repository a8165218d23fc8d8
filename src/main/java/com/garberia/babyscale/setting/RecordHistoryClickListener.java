/*
 * Opens ResultActivity for the tapped row of motherBodyList, passing the BodyDB under "bodydb"
 * with flag 2 and mode 2; RecordDetailClickListener does the same for babyBodyList with flag 1.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.babyscale.R;
import com.garberia.util.entity.BodyDB;

final class RecordHistoryClickListener implements AdapterView.OnItemClickListener {

	final RecordActivity activity;

	RecordHistoryClickListener(final RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// 跳转到结果页面，查看详情
		final Intent i = new Intent(activity, ResultActivity.class);
		// The position must be a valid index into motherBodyList, whose order has to match the
		// rows.
		final BodyDB db = (BodyDB) activity.motherBodyList.get(position);
		final Bundle b = new Bundle();
		b.putSerializable("bodydb", db);
		b.putInt("flag", 2);
		b.putInt("mode", 2);
		i.putExtras(b);
		activity.startActivity(i);
		// zoom_enter animates the new screen in and push_down_out animates this one out; the call
		// has to follow startActivity to take effect.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out);

	}

}
