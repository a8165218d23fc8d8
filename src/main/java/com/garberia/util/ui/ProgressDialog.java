/*
 * Themed dialog showing a progress bar and a message, with a custom animation attached to its
 * content view. Touches outside are ignored, but the back key is not intercepted, so it still
 * cancels the dialog by default. The message can be set from a resource or a string.
 */
package com.garberia.util.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.babyscale.R;

/**
 * 对话框类，显示对话框并指定信息
 */
public final class ProgressDialog extends Dialog {

	private ProgressBar progressBar;
	private TextView messageView;
	private View contentView;
	private Context context;

	public ProgressDialog(Context context) {
		// 创建指定主题对话框
		super(context, R.style.ProgressDialog);
		this.context = context;
		// 取得系统服务
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 载入布局文件
		contentView = inflater.inflate(R.layout.layout_progress_dialog, null);

		// 取得布局文件中指定控件
		progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
		// If this id is missing from layout_progress_dialog, messageView stays null and both
		// setMessage overloads silently do nothing.
		messageView = (TextView) contentView
				.findViewById(R.id.ProgressDialogMessage);
		// 加载自定义动画
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.progress_dialog);

		// 动画
		contentView.setAnimation(anim);

		// 设置触屏无效
		setCanceledOnTouchOutside(false);

		// 设置显示的内容视图
		setContentView(contentView);
	}

	public final void setMessage(int resId) {
		if (messageView != null) {
			messageView.setText(resId);
		}
	}

	public final void setMessage(String text) {
		if (messageView != null) {
			messageView.setText(text);
		}
	}

	@Override
	public final void dismiss() {
		super.dismiss();

	}
}
