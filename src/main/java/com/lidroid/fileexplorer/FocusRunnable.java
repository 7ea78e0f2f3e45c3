/*
 * Posted work that tells the fragment's list view a focusable view is available, so the list can
 * take focus.
 */
package com.lidroid.fileexplorer;

class FocusRunnable implements Runnable {

    final PreferenceFragment fragment;

    FocusRunnable(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.focusableViewAvailable(fragment.listView);
    }
}
