/*
 * Draws 27 index letters evenly down its height and turns touches into selections; each newly
 * touched letter goes to the optional TextView and listener, and lifting or cancelling hides the
 * TextView and clears the choice.
 */
package com.garberia.babyscale.user.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引栏：按下或滑过一个字母时，在 TextView 中放大显示该字母并通知监听器
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint();
	private TextView textView;
	private LetterIndexListener listener;
	/**
	 * Index of the letter last reported, or -1 when no finger is down, so moving within one cell
	 * reports that letter only once.
	 */
	private int chosen = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnLetterChangedListener(LetterIndexListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellHeight = (float) getHeight() / LETTERS.length;
		paint.setTextSize(cellHeight * 0.8F);
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits a fifth of a cell above each cell's bottom; on a 540 px bar each
			// cell is 20 px and A is drawn at y 16.
			canvas.drawText(LETTERS[i], getWidth() / 2F, cellHeight * (i + 1) - cellHeight * 0.2F, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a 540 px bar, y 45 gives 45/540*27 = 2.25, truncated to 2, letter C; touches below
		// the bar give 27 or more and are ignored.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.GONE);
			}
		} else if (index != chosen && index >= 0 && index < LETTERS.length) {
			chosen = index;
			if (textView != null) {
				textView.setText(LETTERS[index]);
				textView.setVisibility(View.VISIBLE);
			}
			if (listener != null) {
				listener.onLetterChanged(LETTERS[index]);
			}
		}
		// Returning true keeps the move events coming after the first press.
		return true;
	}
}
