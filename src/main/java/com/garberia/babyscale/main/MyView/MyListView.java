/*
 * ListView that takes over a touch stream only when its GestureDetector sees a mostly vertical
 * scroll, so horizontal drags stay with child views.
 */
package com.garberia.babyscale.main.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 首页ListView的监听滚动事件处理
 */
public class MyListView extends ListView {

	private GestureDetector gestureDetector =new GestureDetector(new ListScrollDirectionListener(this));
	
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// super still runs so ListView keeps its own touch state, but its result is ignored.
		super.onInterceptTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	
}
