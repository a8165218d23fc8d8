// Stand-in for the SlidingMenu library (not served here) that the app carries as util.slide: a
// frame that holds the menu (behind view) under the content. Opening the menu shows it and moves
// the content aside, with no animation; closing puts the content back and hides the menu.
package com.garberia.util.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    /** The transform applied to the canvas before the menu is drawn. */
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas);
    }

    /** Share of the width that the content moves aside while the menu shows. */
    private static final float MENU_SHARE = 0.8f;

    private View behind;
    private View content;
    private boolean showing;
    private int mode;
    private int touchModeAbove;
    private float fadeDegree;
    private CanvasTransformer transformer;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View view, ViewGroup.LayoutParams params) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, params);
        update();
    }

    public void setMenu(View view) {
        if (behind != null) {
            removeView(behind);
        }
        behind = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        update();
    }

    /** Sets the mode (0: the menu on the left, the only side this one has). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Sets the touch mode above (0: margin). */
    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    /** Sets the fade degree of the menu. */
    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /** Sets the transform applied to the canvas when the menu is drawn. */
    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        this.transformer = transformer;
    }

    /** Toggles the menu. */
    public void toggle() {
        showing = !showing;
        update();
    }

    /** Whether the menu shows. */
    public boolean isMenuShowing() {
        return showing;
    }

    /** Shows the content, closing the menu. */
    public void showContent() {
        showing = false;
        update();
    }

    private void update() {
        if (behind != null) {
            behind.setVisibility(showing ? VISIBLE : INVISIBLE);
        }
        if (content != null) {
            content.setTranslationX(showing ? getWidth() * MENU_SHARE : 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != behind || transformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int saved = canvas.save();
        transformer.transformCanvas(canvas);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saved);
        return result;
    }
}
