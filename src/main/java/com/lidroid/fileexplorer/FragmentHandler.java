/*
 * Handler that binds the fragment's preference screen on its looper thread when it receives
 * message 1. Other message codes are ignored.
 */
package com.lidroid.fileexplorer;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler{

    final PreferenceFragment fragment;

    FragmentHandler(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // message 1 asks the fragment to bind its preferences
            case 1:
                fragment.bindPreferenceScreen();
                break;
        }
    }
}
