/*
 * Runnable that sets the activity's backPressReady flag to true when run.
 */
package com.lidroid.fileexplorer;

class EnableFlagRunnable implements Runnable {
    final MainActivity activity;

    EnableFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressReady = true;
    }
}
