package com.garberia.babyscale.main;

import android.os.Handler;
import android.os.Message;

final class SlideFragmentHandler extends Handler {
	final slide_fragment fragment;
	SlideFragmentHandler(slide_fragment paramslide_fragment){
		fragment = paramslide_fragment;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// Uses the standard Handler dispatch. No message code starts more work here.
		super.dispatchMessage(msg);
		int what = msg.what;

	}

}
