/*
 * Opens a share dialog on each click: it inflates the dialog layout, shows it in a new
 * AlertDialog, then wires four of its rows to the Sina, Tencent, mail and Weixin listeners. Each
 * row listener receives this object and reaches ResultActivity through its activity field.
 */
package com.garberia.babyscale.setting;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.babyscale.R;

final class ShareDialogListener implements View.OnClickListener {

	final ResultActivity activity;

	ShareDialogListener(final ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// 获得弹出菜单的布局
		final LayoutInflater inflater = activity.getLayoutInflater();
		// With a null root, the layout_ attributes of the inflated root element are not applied.
		final View shareDialog = inflater.inflate(
				R.layout.dialog_result_share, null);
		// 创建Dialog
		final AlertDialog dialog = new AlertDialog.Builder(activity.context).create();
		// Zero spacing lets the inflated layout fill the dialog without the default padding around
		// a custom view.
		dialog.setView(shareDialog, 0, 0, 0, 0);
		dialog.show();

		final LinearLayout shareMail = (LinearLayout) shareDialog
				.findViewById(R.id.menu_item4);
		final LinearLayout shareWeixin = (LinearLayout) shareDialog
				.findViewById(R.id.menu_item5);
		shareDialog.findViewById(R.id.linearLayout_email);
		shareDialog.findViewById(R.id.linearLayout_weixin);

		// Each click creates a new dialog, so these rows and their listeners belong to that dialog
		// only.
		final LinearLayout shareXwb = (LinearLayout) shareDialog
				.findViewById(R.id.linearLayout_xlwb);
		final LinearLayout shareQq = (LinearLayout) shareDialog
				.findViewById(R.id.linearLayout_qq);
		shareXwb.setOnClickListener(new ShareSinaClickListener(this));
		shareQq.setOnClickListener(new ShareTencentClickListener(this));
		shareMail.setOnClickListener(new ShareMailClickListener(this));
		shareWeixin.setOnClickListener(new ShareWeixinClickListener(this));
	}
}
