/*
 * Drives MainActivity's on-screen keypad by matching the clicked view's ID against digitButtonIds.
 * Indexes 0 to 9 append that digit and 10 appends a decimal point. Index 11 deletes the last
 * character, 12 hides the keypad and confirms the weight, and 13 clears the input.
 */
package com.garberia.babyscale.main;

import android.view.View;

final class KeypadClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	KeypadClickListener(MainActivity mainActivity){
		activity = mainActivity;
	}

	public final void onClick(View v) {
		// The array order is the contract: index equals digit, so the first ten entries must be
		// the digit keys in order.
		for (int i = 0; i < 10; i++) {
			if (v.getId() == activity.digitButtonIds[i]) {
				activity.weightInput.getEditableText().append(String.valueOf(i));
			}
		}
		 for (int i=10; i< activity.digitButtonIds.length; i++) {
	            if (v.getId() == activity.digitButtonIds[i]) {
	                if (i == 10) {
	                    activity.weightInput.getEditableText().append(".");
	                } else if (i == 11) {
	                    int length = activity.weightInput.getEditableText().toString().length();
	                    if (length > 0) {
	                        // Deleting from an empty input is skipped by the length check.
	                        activity.weightInput.getEditableText().delete(length-1, length);
	                    }
	                } else if (i == 12) {
	                    activity.keypadLayout.setVisibility(View.INVISIBLE);
	                    activity.confirmWeight();
	                } else if (i == 13) {
	                    activity.weightInput.getEditableText().clear();
	                }
	            }
	        }
	}
}
