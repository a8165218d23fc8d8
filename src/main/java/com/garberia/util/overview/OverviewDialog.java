/*
 * Themed status dialog with a message line plus a subtitle, progress bar and extra view that
 * setStatus shows or hides. Touches outside are ignored and BackKeyListener consumes every back
 * key event, so the user cannot close it; code closes it with dismiss(), for example through
 * OverviewDialogManager.
 */
package com.garberia.util.overview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.babyscale.R;

public final class OverviewDialog extends Dialog {

	private Context context;
	private View rootView;
	private ProgressBar progressBar;
	private TextView messageView;
	private TextView subtitleView;
	private View extraView;

	public OverviewDialog(Context context) {
		// 创建指定主题对话框
		super(context, R.style.OverviewDialog);
		this.context = context;
		// 取得系统服务
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 载入布局文件
		rootView = inflater.inflate(R.layout.overview_dialog, null);
		
		// 取得布局文件中指定控件
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		extraView = rootView.findViewById(R.id.extraView);
		subtitleView = (TextView) rootView.findViewById(R.id.subtitleView);
		messageView = (TextView) rootView.findViewById(R.id.messageView);
		
		// 设置触屏无效
		setCanceledOnTouchOutside(false);

		// 设置显示的内容视图
		setContentView(rootView);

		// BackKeyListener returns true for any back key event, down or up, so the default back
		// handling never runs.
		setOnKeyListener(new BackKeyListener(this));
	}

	
	/**
	 * Sets the message from a string resource and shows or hides the subtitle, progress bar and
	 * extra view; hidden views use GONE, so they take no layout space. Only messageView is
	 * null-checked, and if it is missing nothing changes.
	 */
	public final void setStatus(int resId, boolean showSubTitle, boolean showProgress, boolean showExtra) {
		if (messageView != null) {
			messageView.setText(resId);
			if (showSubTitle) {
				subtitleView.setVisibility(View.VISIBLE);
			} else {
				subtitleView.setVisibility(View.GONE);
			}
			if (showProgress) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
			if (showExtra) {
				extraView.setVisibility(View.VISIBLE);
			} else {
				extraView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void dismiss() {
		super.dismiss();

	}
	
}
