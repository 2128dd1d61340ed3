/*
 * Keeps one Handler on the main looper, so post() queues a Runnable to run later on the main
 * thread.
 */
package com.core.data.util.schedule;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class TaskHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable task) {
        handler.post(task);
    }
}
