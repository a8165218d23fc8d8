/*
 * Draws a three-part horizontal bar with a scaled logo as a pointer that marks a value's place
 * along it. Sizes start in dp and are turned into pixels in the constructor. Each draw paints the
 * left quarter, the right quarter and the joined middle, then places the pointer at an offset
 * taken from progress. Each setter stores progress and calls invalidate so the bar redraws.
 */
package com.garberia.babyscale.main.MyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.DensityUtil;
import com.garberia.util.entity.Point;

/**
 * 主页中的线形百分条
 */
public class MainLineView extends View {
	private Bitmap sourceBitmap, pointerBitmap;// 指针图片
	private Paint paint, bgPaint, mbPaint, strokePaint;
	/**
	 * The corner radii and the sizes below start in dp and hold pixels once initBitmap runs.
	 */
	private int rx = 5, ry = 5;
	private int height = 8, top = 4;//背景条高度和顶部边距
	private int left = 0;//背景条与空间左右边距
	private int lineWidth = 2;
	private int midWidth = 3;//背景条分割器缝隙宽度
	/**
	 * Not clamped when set; computeOffset limits it to 0..1.
	 */
	private float progress = 0;//百分比0~1
	private Context context;

	public MainLineView(Context context) {
		super(context);
		// context must be set before initBitmap, because its dp conversions read it.
		this.context = context;
		initBitmap();
		initPaint();
	}

	public MainLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initBitmap();
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(getResources().getColor(R.color.line_under_left));
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		bgPaint = new Paint();
		bgPaint.setColor(getResources().getColor(R.color.line_under_middle));
		bgPaint.setAntiAlias(true);
		bgPaint.setStyle(Paint.Style.FILL);
		mbPaint = new Paint();
		mbPaint.setColor(getResources().getColor(R.color.line_under_right));
		mbPaint.setAntiAlias(true);
		mbPaint.setStyle(Paint.Style.FILL);
	}

	private void initBitmap() {
		sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.static_logo);
		rx = DensityUtil.dip2px(context, rx);
		ry = DensityUtil.dip2px(context, ry);
		height = DensityUtil.dip2px(context, height);
		top = DensityUtil.dip2px(context, top);
		left = DensityUtil.dip2px(context, left);
		lineWidth = DensityUtil.dip2px(context, lineWidth);
		midWidth = DensityUtil.dip2px(context, midWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		super.onDraw(canvas);
		RectF rect = new RectF();
		rect.left = left;
		rect.right = width * 1.0f / 4;
		rect.top = 0 + top;
		rect.bottom = this.height + top;
		if (rect.left < rect.right && rect.top < rect.bottom)
			canvas.drawRoundRect(rect, rx, ry, paint);

		rect = new RectF();
		rect.left = width * 1.0f / 4 * 3;
		rect.right = width - left;
		rect.top = 0 + top;
		rect.bottom = this.height + top;
		if (rect.left < rect.right && rect.top < rect.bottom)
			canvas.drawRoundRect(rect, rx, ry, mbPaint);

		rect = new RectF();
		// Extends midWidth past each quarter mark to cover the inner rounded ends of both outer
		// sections. It is drawn after them so it lies on top.
		rect.left = width * 1.0f / 4 - midWidth;
		rect.right = width * 1.0f / 4 * 3 + midWidth;
		rect.top = 0 + top;
		rect.bottom = this.height + top;
		if (rect.left < rect.right && rect.top < rect.bottom)
			canvas.drawRect(rect, bgPaint);

		// Bitmap浏览的尺寸
		int bitmapW = sourceBitmap.getWidth();
		int bitmapH = sourceBitmap.getHeight();

		// Both scales target a square with side height + 2 × top, so at 8px and 4px the pointer
		// becomes 16 × 16. It is rebuilt on every draw.
		float scalew = (float) (this.height + top * 2) / (float) (bitmapW);
		float scaleh = (float) (this.height + top * 2) / (float) (bitmapH);
		Matrix matrix = new Matrix();
		matrix.postScale(scalew, scaleh);
		pointerBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, bitmapW, bitmapH, matrix, true);

		strokePaint = new Paint();
		strokePaint.setPathEffect(null);
		strokePaint.setStrokeWidth(5);
		strokePaint.setStyle(Paint.Style.STROKE);
		rect = new RectF();
		rect.left = 0;
		rect.right = this.height + 5;
		rect.top = 0;
		rect.bottom = this.height + 5;
		if (rect.left < rect.right && rect.top < rect.bottom) {
			// 指针超出右边界时贴右侧绘制
			if (computeOffset(width) + this.height + top * 2 - left * 2 > width) {
				canvas.drawBitmap(pointerBitmap, width - this.height - top * 2, 0, strokePaint);
			} else {
				canvas.drawBitmap(pointerBitmap, computeOffset(width), 0, strokePaint);
			}
		}
	}

	private Float computeOffset(float width) {
		// Progress is clamped to 0..1 and scales the width minus both margins. For example, width
		// 400, left 10 and progress 0.25 give 0.25 × 380 = 95.
		float offset = width - left * 2;
		return progress >= 1 ? 1 * offset : (progress <= 0 ? 0 * offset : progress * offset);

	}

	public final void setPointProgress(Point point, float value) {

		// P3 maps to 0 and P97 maps to 1. For example, P3 3, P97 5 and value 4 give 0.5.
		this.progress = (value - point.getP3()) / (point.getP97() - point.getP3());
		invalidate();
	}

	public final void setPointProgressInt(Point point, int value) {
		this.progress = (value - point.getP3()) / (point.getP97() - point.getP3());
		invalidate();
	}

	public final void setProgressValue(Float progress) {
	// 15 maps to 0 and 28 maps to 1. For example, 21.5 gives 6.5 / 13 = 0.5.
	this.progress = (progress - 15 - 0) / (28 - 15);
	invalidate();
}

}
