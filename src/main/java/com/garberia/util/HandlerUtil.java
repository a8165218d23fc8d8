/*
 * Posts what and obj as one Message on the handler's own thread.
 */
package com.garberia.util;

import android.os.Handler;
import android.os.Message;

/**
 * 向页面的 Handler 发送消息；页面尚未打开（Handler 为 null）时不发送
 */
public final class HandlerUtil {

	public static void sendMessage(int what, Handler handler, Object obj) {
		if (handler != null) {
			// obtainMessage takes a pooled Message already targeted at this handler.
			Message msg = handler.obtainMessage(what, obj);
			handler.sendMessage(msg);
		}
	}
}
