/*
 * Parses the typed weight and redraws the weight display after each non-empty edit; doInBackground
 * does no work, so every step runs in onPostExecute.
 */
package com.garberia.babyscale.setting;

import android.os.AsyncTask;
import android.text.Editable;

import com.garberia.babyscale.R;

final class WeightParseTask extends AsyncTask<Void, Void, Void> {

	final WeightTextWatcher tw;
	private final Editable s;

	WeightParseTask(final WeightTextWatcher tw, final Editable s) {
		this.tw = tw;
		this.s = s;
	}

	private Void parseWeight() {
		// Only a non-blank edit changes currentWeight. The value parsed is activity.weightText,
		// which the watcher may have shortened, rather than the Editable itself.
		if (s.toString() != null && !s.toString().trim().equals("")) {
			try {
				tw.activity.currentWeight = Float.valueOf(tw.activity.weightText);
			} catch (final NumberFormatException e) {
				// Text such as "." fails to parse and counts as zero; Java's parser accepts "12."
				// as 12.0.
				tw.activity.currentWeight = 0f;
			}
		}
		return null;

	}

	@Override
	protected final Void doInBackground(final Void... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		// Parsed here on the main thread, which owns the text and the weight.
		parseWeight();
		tw.activity.weightDisplay.setTextColor(tw.activity.getResources().getColor(R.color.grayLight));
		tw.activity.weightDisplay.setText(tw.activity.buildWeightText(
				tw.activity.currentWeight));
		// Keeps the caret after the last character of the input.
		tw.activity.weightInput.setSelection(tw.activity.weightInput.length());
		if (tw.activity.notConnected) {
			tw.activity.validateInput();
		}
	}
}
