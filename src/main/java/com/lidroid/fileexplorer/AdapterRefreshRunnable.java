/*
 * Runnable that tells the activity's taskAdapter its data changed, so the bound list redraws.
 */
package com.lidroid.fileexplorer;

class AdapterRefreshRunnable implements Runnable {
    final MainActivity activity;

    AdapterRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.taskAdapter.notifyDataSetChanged();
    }
}
