/*
 * EditText subclass whose only override passes setText straight to EditText, so it behaves like a
 * plain EditText inflated from XML.
 */
package com.garberia.babyscale.main.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class MyEditText extends EditText {

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
	}
	
	
	
}
