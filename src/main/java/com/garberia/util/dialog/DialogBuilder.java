/*
 * Collects dialog settings through chained setters and builds a CustomDialog from them when
 * create() is called. create() inflates main_dialog, then fills in each part whose value is
 * non-null and hides it with GONE when the value is null, so a builder with nothing set yields a
 * dialog with every optional part hidden. Button clicks go through PositiveClickListener and
 * NegativeClickListener, which read this builder's listener fields when the click happens, so a
 * setter called after create() changes what an already-built dialog's buttons do.
 */
package com.garberia.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.R;

public final class DialogBuilder {
	private String title;
	private String message;
	private String detailText;
	private String positiveText;
	private String negativeText;
	/**
	 * Package-private so the click listener classes can read it when a button is pressed.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private Context context;
	private TextView hintView;
	/**
	 * Read by create() only on the custom-view path, where false hides the hint view.
	 */
	private Boolean cancelable;
	/**
	 * The view from this builder's latest create() call.
	 */
	private View dialogView;
	/**
	 * 内容自定义View
	 */
	private View contentView;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public CustomDialog create() {
		// 创建实例
		LayoutInflater inflater = LayoutInflater.from(context);
		CustomDialog customDialog = new CustomDialog(context);
		// Inflated with a null parent, so the XML root gets its layout params from the
		// addContentView call below.
		dialogView = inflater.inflate(R.layout.main_dialog, null);
		customDialog.addContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 设置标题
		if (this.title != null) {
			((TextView) dialogView.findViewById(R.id.main_dialog_txt_title))
					.setText(title);
		} else {
			dialogView.findViewById(R.id.main_dialog_txt_title).setVisibility(
					View.GONE);
		}

		// 设置文本信息内容
		if (message != null) {
			((TextView) dialogView.findViewById(R.id.main_dialog_txt_msg))
					.setText(message);
		} else {
			((TextView) dialogView.findViewById(R.id.main_dialog_txt_msg))
					.setVisibility(View.GONE);
		}

		// 设置提示文本信息
		if (detailText != null) {
			((TextView) dialogView.findViewById(R.id.main_dialog_txt_detail))
					.setText(detailText);
		} else {
			((TextView) dialogView.findViewById(R.id.main_dialog_txt_detail))
					.setVisibility(View.GONE);
		}

		// 自定义内容布局
		if (contentView != null) {
			// A custom view replaces the standard top panel: topPanel is hidden, the wheel
			// container is shown, and the custom container loses its background and any earlier
			// children before contentView is added to fill it.
			dialogView.findViewById(R.id.topPanel).setVisibility(
					View.GONE);
			dialogView.findViewById(R.id.main_dialog_ll_wheel).setVisibility(
					View.VISIBLE);
			dialogView.findViewById(R.id.main_dialog_ll_custom)
					.setBackgroundDrawable(null);
			((LinearLayout) dialogView.findViewById(R.id.main_dialog_ll_custom))
					.removeAllViews();
			hintView = (TextView) dialogView
					.findViewById(R.id.main_dialog_ll_hint);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			((LinearLayout) dialogView.findViewById(R.id.main_dialog_ll_custom))
			.addView(contentView, params);
			
			// The hint view stays visible unless cancelable is false.
			if (!cancelable) {
				hintView.setVisibility(View.GONE);
			}
		}else{
			// 没有自定义内容时隐藏自定义布局区域
			dialogView.findViewById(R.id.main_dialog_ll_wheel).setVisibility(
					View.GONE);
		}

		// 设置Positive按钮信息
		if (positiveText != null) {
			((Button) dialogView.findViewById(R.id.main_dialog_btn_positive))
					.setText(positiveText);
			// With text but no listener, the button is still shown but gets no click handler here.
			if (positiveListener != null) {
				((Button) dialogView
						.findViewById(R.id.main_dialog_btn_positive))
						.setOnClickListener(new PositiveClickListener(this,
								customDialog));
			}
		} else {
			// A null label hides the button entirely, even if a listener was passed.
			dialogView.findViewById(R.id.main_dialog_btn_positive)
					.setVisibility(View.GONE);
		}

		// 设置Negative按钮信息
		if (negativeText != null) {
			((Button) dialogView.findViewById(R.id.main_dialog_btn_negative))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) dialogView
						.findViewById(R.id.main_dialog_btn_negative))
						.setOnClickListener(new NegativeClickListener(this,
								customDialog));
			}
		} else {
			dialogView.findViewById(R.id.main_dialog_btn_negative)
					.setVisibility(View.GONE);
		}

		customDialog.setContentView(dialogView);
		// Touching outside always cancels, whatever setCancelable was given; that flag only
		// controls the hint view.
		customDialog.setCanceledOnTouchOutside(true);
		return customDialog;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Null text hides the button in create(), but the listener is stored either way.
	 */
	public DialogBuilder setPositiveButton(String positiveText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setCancelable(Boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	/**
	 * When non-null, create() switches to the custom-content layout instead of showing the top
	 * panel.
	 */
	public DialogBuilder setView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setNegativeButton(String negativeText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}
}
