/*
 * Runnable that moves on from the splash screen by calling startMainActivity when run.
 */
package com.lidroid.fileexplorer;

class SplashDelayTask implements Runnable {

    final SplashActivity activity;

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startMainActivity();
    }
}
