/*
 * Plots rows of data against a horizontal range and a min–max vertical scale, with an optional
 * filled area, an optional connecting line, optional dots and a three-line grid. Each row is a
 * pair in which [0] is an x offset counted back from the right edge and [1] is the value. The
 * setters store data and flags, and all of them except setXRange call invalidate. onDraw reads
 * lineData and compareData for the areas, and pointData for both the line and the dots. maxValue,
 * minValue, xRange and the arrays that the enabled layers read must be set before the first draw.
 */
package com.garberia.babyscale.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.babyscale.R;

public class ChartView extends View {
    private float pointX;
    private float pointY;
    private int xRange;
    /**
     * Rows of {x offset, value}; only the area layer reads them.
     */
    private float[][] lineData;
    /**
     * Read by both drawLine and drawPoints, so it is needed whenever either the line or the dots
     * are shown.
     */
    private float[][] pointData;
    /**
     * Values for a second area; their x positions come from the lineData rows with the same index.
     */
    private float[][] compareData;
    private boolean showLine;
    private boolean showArea;
    private boolean showPoints;
    private float maxValue;
    private float minValue;
    private float leftPadding;
    private float viewHeight;
    private Paint gridPaint = null;
    private Paint linePaint = null;
    private Paint pointPaint = null;
    private Paint areaPaint = null;
    private Paint compareAreaPaint = null;
    /**
     * The compare area is drawn by default until hideCompare turns it off.
     */
    private boolean showCompare = true;
    private float padding = 48;

    public ChartView(Context context) {
        super(context);
        initPaints();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // Init the paint for area
        this.areaPaint = new Paint();
        this.areaPaint.setStyle(Paint.Style.FILL);
        this.areaPaint.setColor(Color.parseColor("#ffe3ab"));
        this.areaPaint.setStrokeWidth(2);
        this.areaPaint.setAntiAlias(true);
        this.areaPaint.setAlpha(100);

        this.compareAreaPaint = new Paint();
        this.compareAreaPaint.setStyle(Paint.Style.FILL);
        this.compareAreaPaint.setColor(getResources().getColor(R.color.theme));
        this.compareAreaPaint.setStrokeWidth(2);
        this.compareAreaPaint.setAntiAlias(true);
        this.compareAreaPaint.setAlpha(100);

        // Init the paint for grid
        this.gridPaint = new Paint();
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setColor(Color.parseColor("#979797"));
        this.gridPaint.setStrokeWidth(2);
        this.gridPaint.setTextSize(24);
        this.gridPaint.setAntiAlias(true);

        //init the paint for line
        this.linePaint = new Paint();
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(getResources().getColor(R.color.theme));
        this.linePaint.setStrokeWidth(5);
        this.linePaint.setAntiAlias(true);

        // init the paint for points
        this.pointPaint = new Paint();
        this.pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setColor(getResources().getColor(R.color.theme));
        this.pointPaint.setStrokeWidth(4);
        this.pointPaint.setAntiAlias(true);

    }

    public final void hideCompare() {
        showCompare = false;
        invalidate();
    }

    public final void setMax(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Calls no invalidate, so a new range shows only at the next redraw that something else
     * triggers.
     */
    public final void setXRange(int xRange) {
        this.xRange = xRange;
    }

    public final void setShowPoints(boolean showPoints) {
        this.showPoints = showPoints;
        invalidate();
    }

    public final void setPointData(float[][] pointData) {
        this.pointData = pointData;
        invalidate();
    }

    public final void setMin(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public final void setShowLine(boolean showLine) {
        this.showLine = showLine;
        invalidate();
    }

    public final void setLineData(float[][] lineData) {
        this.lineData = lineData;
        invalidate();
    }

    public final void setShowArea(boolean showArea) {
        this.showArea = showArea;
        invalidate();
    }

    public final void setCompareData(float[][] compareData) {
        this.compareData = compareData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If the data show the area, draw it
        if (showArea) {
            // Paint order matters: the compare area goes first, the main area over it, then the
            // line, the grid and the dots last, so the dots sit on top.
            leftPadding = 0;
            viewHeight = getHeight();
            final Path areaPath = new Path();
            final Path comparePath = new Path();
            for (int i = 0; i < this.lineData.length; i++) {
                // Offsets count from the right edge: width 600, xRange 30 and offset 10 give 600 -
                // 200 = 400. Offset 0 sits on the right edge and offset 30 on the left.
                pointX = getWidth() - lineData[i][0] * getWidth() / xRange;
                // Linear mapping: height 200, min 2, max 12 and value 7 give 200 - 100 = 100, the
                // middle. Unlike the line and dot layers, this layer does not clamp values below
                // min.
                pointY = viewHeight - viewHeight * ((lineData[i][1] - minValue) / (maxValue - minValue));
                if (i == 0) {
                    areaPath.moveTo(pointX, pointY);
                } else {
                    areaPath.lineTo(pointX, pointY);
                }
            }
            if (showCompare) {
                // The loop runs over compareData but reads x from lineData, so compareData must
                // have no more rows than lineData.
                for (int i = 0; i < this.compareData.length; i++) {
                    pointX = getWidth() - this.lineData[i][0] * getWidth() / xRange;
                    pointY = viewHeight - viewHeight * ((this.compareData[i][1] - this.minValue) / (this.maxValue - this.minValue));
                    if (i == 0) {
                        comparePath.moveTo(pointX, pointY);
                    } else {
                        comparePath.lineTo(pointX, pointY);
                    }
                }
                // No closing edge is added, so the FILL paint joins the last point straight back
                // to the first.
                canvas.drawPath(comparePath, this.compareAreaPaint);
            }
            canvas.drawPath(areaPath, this.areaPaint);
        }
        // if the data should show with the line, draw it
        if (this.showLine) {
            drawLine(canvas);
        }
        //draw the grid
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), gridPaint);
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, gridPaint);
        canvas.drawLine(0, 0, getWidth(), 0, gridPaint);
        //if the data should show points, draw points
        if (showPoints) {
            drawPoints(canvas);
        }
    }

    /**
     * Draw the points for each data show point.
     */
    private void drawPoints(Canvas canvas) {
        leftPadding = padding;

        viewHeight = getHeight();
        float range = (maxValue - minValue);
        for (int i = 0; i < pointData.length; i++) {
            pointX = getWidth() - pointData[i][0] * getWidth() / xRange;
            // Values below minValue are clamped to 0, so such dots rest on the bottom edge; values
            // above maxValue are not clamped and are drawn above the top.
            float baseValue = pointData[i][1] - minValue;
            if (baseValue < 0) {
                baseValue = 0;
            }
            pointY = getHeight() - ((baseValue / range) * getHeight());
            canvas.drawCircle(pointX, pointY, 5, pointPaint);
        }
    }


    private void drawLine(Canvas canvas) {
        leftPadding = padding;
        viewHeight = getHeight();

        float range = (maxValue - minValue);
        final Path path = new Path();
        // Joins the pointData rows in array order, so the rows must be sorted by x for a line that
        // reads left to right. It uses the same mapping and clamp as drawPoints.
        for (int i = 0; i < pointData.length; i++) {
            pointX = getWidth() - pointData[i][0] * getWidth() / xRange;
            float basedPontY = pointData[i][1] - minValue;
            if (basedPontY < 0) {
                basedPontY = 0;
            }
            pointY = getHeight() - (basedPontY / range) * getHeight();
            if (i == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
        }
        canvas.drawPath(path, this.linePaint);
    }


}
