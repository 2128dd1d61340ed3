/*
 * Pairs one cached thread pool, created with the scheduler, with the main-thread TaskHandler given
 * to it.
 */
package com.core.data.util.schedule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads the app's network clients run their calls on, and the main thread to
 * hand results back to.
 */
public final class TaskScheduler {
    /**
     * A cached pool starts threads on demand and reuses idle ones, with no fixed upper limit on
     * how many run at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final TaskHandler mainHandler;

    public TaskScheduler(TaskHandler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public final ExecutorService getExecutor() {
        return executor;
    }

    public final TaskHandler getMainHandler() {
        return mainHandler;
    }
}
