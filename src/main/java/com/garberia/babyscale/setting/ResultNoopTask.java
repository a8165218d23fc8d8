/*
 * Posted after a save error; its run does nothing, so the screen stays as it is.
 */
package com.garberia.babyscale.setting;

final class ResultNoopTask implements Runnable {

	final ResultHandler h;

	ResultNoopTask(final ResultHandler h) {
		this.h = h;
	}

	@Override
	public final void run() {
	}

}
