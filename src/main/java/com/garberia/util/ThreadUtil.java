/*
 * Starts the given runnable on a new thread and returns that thread.
 */
package com.garberia.util;

/**
 * 线程辅助工具类
 */
public final class ThreadUtil {
	
	public static Thread startThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();
		return thread;
	}

}
