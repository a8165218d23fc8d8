/*
 * A SeekBar that turns down every touch by returning false, so its progress changes only through
 * code.
 */
package com.garberia.babyscale.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class IndicatorView extends SeekBar {
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because the event is not consumed, it goes back to the parent views.
        return false;
    }

}
