/*
 * Plays the second half of a card flip: it hides one of two views, shows the other and rotates the
 * container from edge-on back to flat. A static flipState is shared by every instance and
 * overwritten by each constructor. It picks the branch and is toggled after each run, so runs
 * alternate.
 */
package com.garberia.babyscale.setting.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class FlipRunnable implements Runnable {
    /**
     * Only -1 is tested; any other value, including the initial 2, takes the front-view branch.
     */
    public static int	flipState	= 2;
    private View	  backView;
    private ViewGroup	container;
    private View	  frontView;

    public FlipRunnable(int state, ViewGroup container,
            View primaryView, View secondaryView) {
        // This overwrites the shared state, so the argument decides the branch of whichever
        // FlipRunnable runs next.
        FlipRunnable.flipState = state;
        this.container = container;
        this.frontView = primaryView;
        this.backView = secondaryView;
    }

    @Override
    public final void run() {
        float centerX = container.getWidth() / 2.0F;
        float centerY = container.getHeight() / 2.0F;
        Rotate3dAnimation animation;
        // -1 reveals the back view turning in from -90 degrees and then stores 2, so the next run
        // shows the front from +90 degrees and stores -1.
        if (FlipRunnable.flipState == -1) {
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            backView.requestFocus();
            animation = new Rotate3dAnimation(-90.0F, 0.0F, centerX, centerY,
                    false);
            FlipRunnable.flipState = 2;
        } else {
            backView.setVisibility(View.GONE);
            frontView.setVisibility(View.VISIBLE);
            frontView.requestFocus();
            animation = new Rotate3dAnimation(90.0F, 0.0F, centerX, centerY, false);
            FlipRunnable.flipState = -1;
        }
        animation.setDuration(500L);
        // fillAfter keeps the final flat transform applied after the 500 ms decelerating rotation
        // ends.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        container.startAnimation(animation);
    }
}
