/*
 * Opens ResultActivity for the tapped row of the activity's babyBodyList, passing the record as a
 * serializable extra under "bodydb" with mode 2 and flag 1.
 */
package com.garberia.babyscale.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.babyscale.R;
import com.garberia.util.entity.BodyDB;

final class RecordDetailClickListener implements AdapterView.OnItemClickListener {

	final RecordActivity activity;

	RecordDetailClickListener(final RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// 查看宝宝历史数据
		final Intent i = new Intent(activity, ResultActivity.class);
		// The adapter position indexes babyBodyList directly, so the list must be in the same
		// order as the rows; an element that is not a BodyDB fails the cast.
		final BodyDB db = (BodyDB) activity.babyBodyList.get(position);
		final Bundle b = new Bundle();
		b.putSerializable("bodydb", db);
		b.putInt("mode", 2);
		b.putInt("flag", 1);
		i.putExtras(b);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out);
	}
}
