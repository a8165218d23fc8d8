/*
 * Starts a new thread running the given task and returns it, already started.
 */
package com.garberia.util.helper;

public final class ThreadStarter {
    public static Thread startThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
        return thread;
    }
}
