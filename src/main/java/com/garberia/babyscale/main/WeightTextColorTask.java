/*
 * Blanks the weight display: the background step zeroes MainActivity.weight and builds the
 * placeholder, and onPostExecute shows it in weightLabel.
 */
package com.garberia.babyscale.main;

import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.garberia.babyscale.R;

final class WeightTextColorTask extends AsyncTask{
	final WeightTextWatcher owner;
	SpannableString text = null;

	WeightTextColorTask(WeightTextWatcher weightTextWatcher) {
		owner = weightTextWatcher;
	}

	final protected Object doInBackground(Object[] args) {
		// An emptied input is no weight, so saving it now asks for one.
		owner.mainActivity.weight = 0f;
		text = new SpannableString("880.0");
		// Span 2 to 5 covers "0.0", so the label reads 880.0 with "88" in the garfield_title
		// colour set later and "0.0" in the input colour.
		text.setSpan(new ForegroundColorSpan(owner.mainActivity
			.getResources().getColor(
					R.color.body_weight_input_textcolor)), 2, 5,
		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return null;
	}

	protected final void onPostExecute(Object args) {
		owner.mainActivity.weightLabel.setTextColor(owner.mainActivity
				.getResources().getColor(R.color.garfield_title));
		owner.mainActivity.weightLabel.setText(text);
	}
}
