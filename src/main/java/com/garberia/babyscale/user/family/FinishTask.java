/*
 * Raises the global Config flags familyChanged and needRefresh, then closes the activity held by
 * the handler.
 */
package com.garberia.babyscale.user.family;

import com.garberia.util.Config;

final class FinishTask implements Runnable {
	private final MessageHandler handler;

	FinishTask(MessageHandler messageHandler) {
		this.handler = messageHandler;
	}

	@Override
	public final void run() {
		Config.familyChanged = true;
		Config.needRefresh = true;
		handler.activity.finish();
	}
}
