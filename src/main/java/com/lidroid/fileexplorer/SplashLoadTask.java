/*
 * Loads plugins for the splash screen, then reports this task as finished to the activity.
 */
package com.lidroid.fileexplorer;

class SplashLoadTask implements Runnable {

    final SplashActivity activity;

    SplashLoadTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initPlugins();
        activity.onTaskFinished();
    }
}
