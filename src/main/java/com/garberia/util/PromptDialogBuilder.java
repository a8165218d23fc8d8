/*
 * Wraps DialogBuilder with a fixed phone-registered title. showDetail adds the detail message, and
 * the two button setters attach Login and Cancel buttons to the same wrapped builder, which create
 * then builds.
 */
package com.garberia.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garberia.babyscale.R;
import com.garberia.util.dialog.DialogBuilder;

/**
 * 提示手机号码已注册，可去登录
 */
public final class PromptDialogBuilder {
	private final Context context;
	private final DialogBuilder builder;

	public PromptDialogBuilder(Context context) {
		this.context = context;
		// setTitle returns the builder, which is the one kept for every later call.
		builder = new DialogBuilder(context).setTitle(context.getString(R.string.phone_registered_title));
	}

	public Dialog create() {
		return builder.create();
	}

	public void showDetail() {
		builder.setMessage(context.getString(R.string.phone_registered_detail));
	}

	public void setPositiveButton(DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(context.getString(R.string.Login), listener);
	}

	public void setNegativeButton(DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(context.getString(R.string.cancel), listener);
	}
}
