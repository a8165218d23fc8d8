/*
 * Menu handler that SlideMenuFragment registers with Config; dispatch keeps the plain Handler
 * behaviour.
 */
package com.garberia.babyscale.main;

import android.os.Handler;
import android.os.Message;

final class SlideFragmentHandler extends Handler {
	final SlideMenuFragment fragment;
	SlideFragmentHandler(SlideMenuFragment menuFragment){
		fragment = menuFragment;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

	}

}
