/*
 * Adds nothing to EditText; only the layout-inflation constructor exists, so code cannot build one
 * from a Context alone.
 */
package com.garberia.babyscale.user.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 账号、密码和验证码的输入框
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
