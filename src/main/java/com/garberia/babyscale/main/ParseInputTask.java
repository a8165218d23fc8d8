/*
 * Turns MainActivity.weightString into the float weight on a background thread. It then shows the
 * formatted weight in weightLabel in the input colour and moves the cursor to the end of
 * weightInput.
 */
package com.garberia.babyscale.main;

import android.os.AsyncTask;
import android.text.Editable;

import com.garberia.babyscale.R;

final class ParseInputTask extends AsyncTask {
	private final Editable input;
	final WeightTextWatcher owner;

	ParseInputTask(WeightTextWatcher weightTextWatcher, Editable editable) {
		owner = weightTextWatcher;
		input = editable;
	}

	private Void storeInputWeight() {
		// A blank edit keeps the previous weight; an unparsable weightString sets it to 0.
		if (input.toString() != null && !input.toString().trim().equals("")) {
			try {
				owner.mainActivity.weight = Float
						.valueOf(owner.mainActivity.weightString);
			} catch (NumberFormatException e) {
				owner.mainActivity.weight = 0f;
			}
		}
		return null;
	}

	final protected Object doInBackground(Object[] args) {
		return storeInputWeight();
	}

	protected final void onPostExecute(Object args) {
		owner.mainActivity.weightLabel.setTextColor(owner.mainActivity
				.getResources().getColor(
						R.color.body_weight_input_textcolor));
		owner.mainActivity.weightLabel
				.setText(owner.mainActivity.formatWeight(Float.valueOf(owner.mainActivity.weight)));
		owner.mainActivity.weightInput
				.setSelection(owner.mainActivity.weightInput.length());
	}
}
