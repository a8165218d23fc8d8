/*
 * Watches text input on SelectMotherInfoActivity. After each change it refreshes the save state,
 * and during each change it clears a name that fails validation.
 */
package com.garberia.babyscale.user.family;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.babyscale.R;
import com.garberia.util.TextUtil;

final class MotherInfoTextWatcher implements TextWatcher {
	final SelectMotherInfoActivity activity;

	MotherInfoTextWatcher(SelectMotherInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Flag 1 checks whether the data changed; every other flag only recolours the save button.
	 */
	public final void afterTextChanged(Editable s) {
		if(this.activity.flag != 1){
			this.activity.updateSaveButtonColor();
		}else{
			this.activity.checkDataChanged();
		}
			
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The name field is read directly, whatever field fired the event. Clearing it cannot
		// loop, because an empty name passes the length check.
		String name = activity.editName.getText().toString();
		if (name.length() > 0 && !TextUtil.isValidText(name)) {
			com.garberia.util.ToastUtil.showToast(activity.context, R.string.Ac_Toast_InputInvalidText );
			activity.editName.setText("");
		}
	}
}
