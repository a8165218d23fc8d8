/*
 * ViewPager subclass whose touch handling and page-change listener setter both pass through
 * unchanged to ViewPager, so it acts like a plain ViewPager.
 */
package com.garberia.babyscale.main.MyView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页ListView的ViewPager滚动事件处理
 */
public class MyViewPager extends ViewPager {

	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		super.setOnPageChangeListener(listener);
	}
	
	
	
	
}
