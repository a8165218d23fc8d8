/*
 * A ViewPager that passes move events on only once a gesture is plainly horizontal, and that keeps
 * three indicator images in step with the current page. dispatchTouchEvent records the down
 * position and holds back moves until the threshold is passed. After that it asks the parent not
 * to intercept, until the finger lifts or the gesture is cancelled. setIndicators must run before
 * selectIndicator.
 */
package com.garberia.babyscale.other;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garberia.babyscale.R;

public class ListViewPager extends ViewPager {
    private float moveX;
    private float moveY;
    private float upX;
    private float upY;
    private float downX;
    private float downY;
    private boolean dragging = false;
    private int currPage = 0;
    private ImageView[] imageViews;

    public ListViewPager(Context context) {
        super(context);
    }

    public ListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears images 0 to 2, then highlights index, so the array needs at least three entries and
     * index must fall within it.
     */
    public final void selectIndicator(int index) {
        this.currPage = index;
        for (int i = 0; i <= 2; i++) {
            this.imageViews[i].setBackgroundResource(R.drawable.indicator_normal);
        }
        this.imageViews[index].setBackgroundResource(R.drawable.indicator_selected);
    }

    public final void setIndicators(ImageView[] indicators) {
        this.imageViews = indicators;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener instance) {
        super.setOnPageChangeListener(instance);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveX = event.getRawX();
            moveY = event.getRawY();
            if (dragging) {
                // Keeps an enclosing scrolling parent from taking over a gesture that is already a
                // page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(event);
            }
            // Under 10 px of vertical drift with over 10 px across starts a drag: 15 across and 4
            // down starts it, while 15 across and 12 down is dropped by returning false, so the
            // pager never sees that move.
            if (Math.abs(moveY - downY) < 10f && Math.abs(moveX - downX) > 10f) {
                dragging = true;
            } else {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reset on lift or cancel so that the next gesture must pass the threshold again.
            dragging = false;
            upX = event.getRawX();
            upY = event.getRawY();
        }

        return super.dispatchTouchEvent(event);
    }

}
