/*
 * Draws a filled area chart with an outline across the view's width, from an array of values
 * scaled against a maximum. onMeasure stores the width and height that onDraw later reads, so a
 * draw before any measure pass works with zero sizes. The fill path starts and ends on the bottom
 * edge, while a separate stroke path traces only the top of the values. The setters replace the
 * values and the maximum without asking for a redraw.
 */
package com.garberia.babyscale.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class AreaChartView extends View {

    /**
     * Sample values shown until setValues replaces them.
     */
    private float[] values = new float[]{50, 54, 56, 60, 65, 52, 23, 52, 60};
    private Paint fillPaint = null;
    private Paint linePaint = null;
    private float stepX;
    private float startX;
    private float baseY;
    private float pointX;
    private float pointY;
    /**
     * Value drawn at the top edge; with this default, a value of 40 lands halfway up.
     */
    private float maxValue = 80;
    private float baseline = 0;
    private int viewWidth;
    private int viewHeight;

    public AreaChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AreaChartView(Context context) {
        super(context);
        initPaints();
    }

    public AreaChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#ffd1d1"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(10);
        fillPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#ff7b7b"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setAntiAlias(true);
    }

    public final void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show on the next draw; no invalidate
     * is called here.
     */
    public final void setValues(float[] values) {
        this.values = values;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            // An UNSPECIFIED width gives a zero-width view, and every point then falls at x = 0.
            viewWidth = 0;
        }
        // AT_MOST and UNSPECIFIED heights become 15 dp rounded to pixels, for example 15 * 2.0 +
        // 0.5 = 30 px at density 2; only EXACTLY keeps the given height.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = (int) (15 * this.getContext().getResources().getDisplayMetrics().density + 0.5f);
        } else {
            viewHeight = heightSize;
        }
        this.setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (values.length == 0) {
            return;
        }
        // With a single value stepX keeps its earlier value, which starts at 0. The division is on
        // ints: 100 px and 9 values give 100 / 8 = 12, so the last point sits at x = 96.
        if (values.length > 1) {
            stepX = viewWidth / (values.length - 1);
        }

        startX = 0;
        baseY = viewHeight;

        Path path = new Path();
        Path line = new Path();

        path.moveTo(startX, baseY);
        for (int i = 0; i < values.length; i++) {
            pointX = startX + i * stepX;
            // Y grows downward, so the value is taken away from the bottom: height 30, value 60
            // and max 80 give 30 - 22.5 = 7.5.
            pointY = baseY - baseY * (values[i] / maxValue);
            if (i == 0) {
                // The first point rises straight up from the bottom-left corner, so the fill has a
                // vertical left edge.
                path.lineTo(startX, pointY);
                line.moveTo(startX, pointY);
            } else {
                path.lineTo(pointX, pointY);
                line.lineTo(pointX, pointY);
            }
            // After the last point the fill drops back to the bottom edge; a FILL paint closes the
            // shape from there to the start.
            if (i == values.length - 1) {
                path.lineTo(pointX, baseY);
            }
        }
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(line, linePaint);
    }
}
