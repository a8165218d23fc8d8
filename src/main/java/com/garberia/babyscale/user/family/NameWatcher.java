/*
 * Watches the name field: it rejects invalid names as they are typed and then runs the same
 * save-button checks as the activity's own watcher.
 */
package com.garberia.babyscale.user.family;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.babyscale.R;
import com.garberia.util.ToastUtil;
import com.garberia.util.TextUtil;

final class NameWatcher implements TextWatcher {
	final BabyInfoActivity activity;

	NameWatcher(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Create mode checks that the form is complete; edit mode compares it with the stored
		// record.
		if (this.activity.flag == 1) {// create
			this.activity.updateSaveButton();
		} else {
			this.activity.updateChangedState();
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// A non-empty name that fails TextUtil.isValidName is wiped whole; the wipe runs this
		// watcher again with an empty string, which the length check skips.
		String str = this.activity.nameEdit.getText().toString();
		if(str.length()>0)
		{	//校验昵称是否合法
			if(!TextUtil.isValidName(str))
			{
				ToastUtil.showToast(this.activity.context, R.string.nickNameInvalid);
				this.activity.nameEdit.setText("");
			}
		}
	}
}
