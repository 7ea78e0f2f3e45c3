/*
 * Subclasses behave exactly like the platform AsyncTask. They can pass DUAL_THREAD_EXECUTOR to
 * executeOnExecutor to share its two threads.
 */
package com.lidroid.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * android.os.AsyncTask plus a shared two-thread executor, so image loads run two at a time beside
 * the platform's own executors.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {

    public static final Executor DUAL_THREAD_EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyncTask #dual");
            // Daemon threads do not keep the process alive. The pool is static and never shut
            // down, so it lasts as long as the process.
            thread.setDaemon(true);
            return thread;
        }
    });
}
