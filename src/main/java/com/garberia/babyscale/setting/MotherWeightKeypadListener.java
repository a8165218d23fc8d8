/*
 * Keypad handler for manual weight entry that matches the clicked view to its index in
 * numberButtonIds and edits the weight field.
 */
package com.garberia.babyscale.setting;

import android.view.View;

final class MotherWeightKeypadListener implements View.OnClickListener {
	final MotherWeightActivity activity;
	MotherWeightKeypadListener(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onClick(View v) {
		int i;
		// Indexes 0 to 9 append their own digit, so the array must list the digit buttons in that
		// order.
		for (i = 0; i < 10; i++) {
			if (v.getId() == activity.numberButtonIds[i]) {
				activity.weightInput.getEditableText().append(String.valueOf(i));
			}
		}
		// Index 10 appends a point, 11 deletes the last character if any, 12 hides the panel and
		// confirms, 13 clears the field.
		for (i = 10; i < activity.numberButtonIds.length; i++) {
			if (v.getId() == activity.numberButtonIds[i]) {
				if (i == 10) {
					activity.weightInput.getEditableText().append(".");
				} else if (i == 11) {
					int weightLength = activity.weightInput.getEditableText().toString()
									.length();
							if (weightLength > 0) {
								activity.weightInput.getEditableText().delete(weightLength - 1,
										weightLength);
							}
				} else if (i == 12) {
					activity.panelLayout.setVisibility(View.INVISIBLE);
					activity.confirmWeight();
				} else if (i == 13) {
					activity.weightInput.getEditableText().clear();
				}
			}
		}
	}
}
