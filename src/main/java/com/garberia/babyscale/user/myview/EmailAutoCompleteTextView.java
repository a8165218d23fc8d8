/*
 * Adds nothing to AutoCompleteTextView; suggestions come only from an adapter that callers attach,
 * and only the layout-inflation constructor exists.
 */
package com.garberia.babyscale.user.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * 邮箱输入框
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {

	public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
