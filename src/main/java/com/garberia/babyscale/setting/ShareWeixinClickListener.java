/*
 * Click handler inside the share dialog that sets its owner's activity syncRequested flag before
 * starting the share through it.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class ShareWeixinClickListener implements View.OnClickListener {
	final ShareDialogListener owner;
	ShareWeixinClickListener(ShareDialogListener p1) {
		super();
		owner = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		owner.activity.syncRequested=true;
		owner.activity.startShare();
		return;
	}
}
