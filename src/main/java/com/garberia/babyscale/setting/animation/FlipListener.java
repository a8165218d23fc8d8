/*
 * Listens to a flip animation and, when it ends, posts a FlipRunnable to the container's message
 * queue to play the next half of the flip. The constructor's position value becomes that
 * runnable's flip state. Start and repeat events do nothing.
 */
package com.garberia.babyscale.setting.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * 
 * 动画结束后启动下一次翻转
 */

public final class FlipListener implements Animation.AnimationListener {
	private final int	        position;
	private ViewGroup	        container;
	private View	            frontView;
	private View	            backView;

	public FlipListener(int position, ViewGroup container,
	        View frontView, View backView) {
		this.position = position;
		this.container = container;
		this.frontView = frontView;
		this.backView = backView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Posting instead of running directly lets the finished animation return before the views
		// are swapped and a new rotation starts on the container.
		this.container.post(new FlipRunnable(this.position, this.container,
		        this.frontView, this.backView));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
