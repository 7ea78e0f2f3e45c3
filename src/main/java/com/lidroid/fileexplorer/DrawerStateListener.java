/*
 * Reacts to state changes by running a deferred fragment swap and by attaching or detaching the
 * activity as the FileService listener.
 */
package com.lidroid.fileexplorer;

import android.support.v4.app.FragmentManager;

import com.lidroid.fileexplorer.service.FileService;

class DrawerStateListener implements net.simonvt.menudrawer.v {
    final MainActivity activity;

    DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int oldState, int newState) {
        // The swap asked for by pendingContentSwitch waits until the new state is 0 or 8, and
        // clearing the flag keeps it to one swap.
        if ((newState == 0 || newState == 8) && activity.pendingContentSwitch) {
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();
            activity.pendingContentSwitch = false;
        }
        // The activity gets service events only while the state is 8 and menuDrawer.k() is true;
        // every other case passes null.
        if (activity.serviceBinder != null) {
            if (newState == 8 && activity.menuDrawer.k()) {
                activity.serviceBinder.setListener(activity);
            } else {
                activity.serviceBinder.setListener((FileService.Listener) null);
            }
        }
    }
}
