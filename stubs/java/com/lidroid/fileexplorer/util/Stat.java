/*
 * Each call only writes a debug log line; nothing is reported.
 */
package com.lidroid.fileexplorer.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service the app reports to (an outside SDK): events only go to the
 * log.
 */
public class Stat {

    private static final String TAG = "Stat";

    public static void event(Context context, String event, String label) {
        Log.d(TAG, event + ": " + label);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "resume: " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "pause: " + activity.getClass().getSimpleName());
    }
}
