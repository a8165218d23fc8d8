/*
 * Caches the child views of one family avatar row so getView can refill it without searching the
 * layout again.
 */
package com.garberia.babyscale.setting.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FamilyAvatarViewHolder {
	TextView nameView;//名称
	ImageView avatarView;//头像
	TextView actionView;
	TextView detailView;
	
	final FamilyAvatarAdapter adapter;

	FamilyAvatarViewHolder(FamilyAvatarAdapter adapter){
		this.adapter = adapter;
	}
}
