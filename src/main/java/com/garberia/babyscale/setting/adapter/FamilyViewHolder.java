/*
 * Holds the views of one family list row so a recycled row is refilled without new lookups.
 */
package com.garberia.babyscale.setting.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FamilyViewHolder {
	TextView nameView;//名称
	ImageView avatarView;//头像
	TextView actionView;
	TextView detailView;
	
	final FamilyListAdapter adapter;

	FamilyViewHolder(FamilyListAdapter adapter){
		this.adapter = adapter;
	}
}
