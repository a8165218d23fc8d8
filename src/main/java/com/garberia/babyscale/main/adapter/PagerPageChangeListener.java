/*
 * On each page selection, hands the row's dots to the pager, highlights the dot at the new
 * position and stores that position in the pager's tag.
 */
package com.garberia.babyscale.main.adapter;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garberia.babyscale.other.ListViewPager;

/**
 * 首页条目翻页时移动指示点，并把页码记在 ViewPager 的 tag 中
 */
final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainListViewAdapter adapter;
	private final ListViewPager page;
	private final ImageView[] dots;

	PagerPageChangeListener(MainListViewAdapter adapter, ListViewPager page, ImageView[] dots) {
		this.adapter = adapter;
		this.page = page;
		this.dots = dots;
	}

	@Override
	public void onPageSelected(int position) {
		page.setIndicators(dots);
		page.selectIndicator(position);
		// The tag is a String, for example "2" for the third page, not an Integer.
		page.setTag(String.valueOf(position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
