package com.garberia.babyscale.main;

import java.util.TimerTask;

final class CallTimeoutTask extends TimerTask {
	final TellServiceCallListener owner;

	CallTimeoutTask(TellServiceCallListener tellServiceCallListener) {
		owner = tellServiceCallListener;
	}

	/**
	 * This runs on the Timer thread, so it posts to the handler instead of touching the UI.
	 */
	public final void run() {
		if (!owner.activity.activationRequested) {
			owner.activity.handler.sendEmptyMessage(7878);
		}
		// The check runs once, so its timer's thread ends here.
		owner.timer.cancel();
	}
}
