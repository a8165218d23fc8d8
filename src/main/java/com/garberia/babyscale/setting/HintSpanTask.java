/*
 * Shows a placeholder weight when the input has been cleared. The span is built in doInBackground
 * and applied on the main thread in onPostExecute, after which resetResult runs if the activity is
 * not connected.
 */
package com.garberia.babyscale.setting;

import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.garberia.babyscale.R;

final class HintSpanTask extends AsyncTask<Void, Void, Void> {

	final WeightTextWatcher tw;

	HintSpanTask(final WeightTextWatcher tw) {
		this.tw = tw;
	}

	SpannableString span = null;

	@Override
	protected final Void doInBackground(final Void... params) {
		// Characters 2 to 4 of this five-character text, the trailing "0.0", get the grayLight
		// color; the first two keep the grey color set in onPostExecute.
		span = new SpannableString("880.0");
		span.setSpan(
				new ForegroundColorSpan(tw.activity.getResources().getColor(
						R.color.grayLight)),
				2, 5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		tw.activity.weightDisplay.setTextColor(tw.activity.getResources().getColor(R.color.grey));
		tw.activity.weightDisplay.setText(span);
		if (tw.activity.notConnected) {
			tw.activity.resetResult();
		}
	}
}
