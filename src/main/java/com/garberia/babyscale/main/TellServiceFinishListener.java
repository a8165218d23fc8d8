/*
 * Finishes TellServiceActivity on click, with no transition override, so the default animation
 * plays.
 */
package com.garberia.babyscale.main;

import android.view.View;

final class TellServiceFinishListener implements android.view.View.OnClickListener {

	final TellServiceActivity activity;
	
	TellServiceFinishListener(TellServiceActivity tellServiceActivity){
		activity = tellServiceActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
