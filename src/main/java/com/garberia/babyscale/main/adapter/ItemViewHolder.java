/*
 * Holds the avatar, age and name views of one home-list row, plus a reference to its adapter.
 */
package com.garberia.babyscale.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 首页列表条目的控件：头像、年龄和名字
 */
final class ItemViewHolder {
	final MainListViewAdapter adapter;
	ImageView avatarView;
	TextView ageText;
	TextView nameText;

	ItemViewHolder(MainListViewAdapter adapter) {
		this.adapter = adapter;
	}
}
