/*
 * Runs the splash start-up steps in a fixed order on whatever thread runs it: push, file service,
 * HTTP server, file factories, SD cards, then cloud services. It then reports completion to the
 * activity.
 */
package com.lidroid.fileexplorer;

class SplashInitTask implements Runnable {

    final SplashActivity activity;

    SplashInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initPush();
        activity.startFileService();
        activity.startHttpServer();
        activity.registerFileFactories();
        activity.initSdcards();
        activity.initCloudServices();
        activity.onTaskFinished();
    }
}
