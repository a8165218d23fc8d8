/*
 * A Dialog subclass that always opens with the library's customDialog style applied.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garberia.util.R;

public final class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context, R.style.customDialog);
	}
}
