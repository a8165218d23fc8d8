/*
 * PagerAdapter over a fixed list of page views, using each view as its own key. Pages are added
 * when instantiated and removed when destroyed, and no state is saved or restored.
 */
package com.garberia.babyscale.main.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List pages;

	public ViewPagerAdapter(List pages) {

		this.pages = pages;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) pages.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getCount() {
		if (pages != null)
			return pages.size();
		else
			return 0;
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {

		try {
			// A view that already has a parent is not added again. Any exception is printed and
			// the page is still returned.
			if (((View) pages.get(arg1)).getParent() == null) {
				((ViewPager) arg0).addView((View) pages.get(arg1), 0);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return pages.get(arg1);

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

}
