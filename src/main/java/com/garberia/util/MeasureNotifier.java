/*
 * Packs either a raw scale frame or a weight into a Bundle and posts it to the given handler under
 * the caller's what code.
 */
package com.garberia.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 把体重秤的数据转发给正在称重的其他页面；没有这样的页面时不发送
 */
public final class MeasureNotifier {

	public static void sendRawData(int what, Handler handler, int[] data) {
		Bundle bundle = new Bundle();
		// Receivers must read the array back with the key BTDATA0, and the float with the key
		// weight.
		bundle.putIntArray("BTDATA0", data);
		send(what, handler, bundle);
	}

	public static void sendWeight(int what, Handler handler, float weight) {
		Bundle bundle = new Bundle();
		bundle.putFloat("weight", weight);
		send(what, handler, bundle);
	}

	private static void send(int what, Handler handler, Bundle bundle) {
		if (handler != null) {
			Message msg = handler.obtainMessage(what);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}
}
