/*
 * Caches the name, avatar, button and detail views of one family button row for reuse when the row
 * is recycled.
 */
package com.garberia.babyscale.setting.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class FamilyButtonViewHolder {
	TextView nameView;//名称
	ImageView avatarView;//头像
	ImageButton actionButton;
	TextView detailView;
	
	final FamilyButtonAdapter adapter;

	FamilyButtonViewHolder(FamilyButtonAdapter adapter){
		this.adapter = adapter;
	}
}
