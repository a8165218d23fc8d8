/*
 * TextView drawn a quarter turn rotated, with width and height swapped during measuring and layout
 * so its box fits the rotated text.
 */
package com.garberia.util.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class VerticalTextView extends TextView {
	
	// 是否垂直
	final boolean vertical;

	public VerticalTextView(Context context, AttributeSet attrs) {
		// 调用父类方法
		super(context, attrs);
		
		// 取得重力属性
		int gravity = getGravity();
		
		
		// Bottom vertical gravity picks the -90 degree rotation and is turned into TOP on the same
		// horizontal side, e.g. BOTTOM|LEFT becomes TOP|LEFT; any other gravity rotates by +90.
		if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM){
			// 设置重力方向
			setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
			// 不垂直
			vertical = false;
		} else {
			vertical = true;
		}
	}

	/**
	 * 绘制组件
	 */
	@Override
	public void draw(Canvas canvas) {
		// 如果是垂直
		if (vertical){
			// 画布向右平移
			canvas.translate(getHeight(), 0);
			// 画布旋转
			canvas.rotate(90);
		} else {
			// 画布平移
			canvas.translate(0, getWidth());
			//　画布旋转
			canvas.rotate(-90);
		}
		
		
		canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);
		// 调用父类方法
		super.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Specs are swapped going in and sizes coming out: offered 100 wide by 300 tall, the text
		// is measured within 300 by 100, say as 250 by 40, and the view reports 40 by 250.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		// A frame 0,0,40,250 is stored as 0,0,250,40, so internally getWidth is the text length,
		// which draw's translate and clip rely on.
		return super.setFrame(l, t, l + (b - t), t + (r - l));
	}
}
