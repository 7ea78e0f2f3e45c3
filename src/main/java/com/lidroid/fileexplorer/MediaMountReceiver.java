/*
 * Broadcast receiver tied to MainActivity that reacts to media mount and unmount intents. On
 * unmount it notifies the menu view, and for either action it toasts the affected path. Then, for
 * every intent it receives, it clears the shared storage path list, re-registers sdcards and
 * refreshes the menu.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class MediaMountReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MediaMountReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
            String path = intent.getData().getPath();
            activity.menuView.onStorageUnmounted();
            Toast.makeText(context, activity.getString(R.string.storage_unmounted, path),
                    Toast.LENGTH_SHORT).show();
        } else if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
            String path = intent.getData().getPath();
            Toast.makeText(context, activity.getString(R.string.storage_mounted, path),
                    Toast.LENGTH_SHORT).show();
        }

        // Runs for every delivered action, not only the two checked above.
        PluginRegistryApp.getStoragePaths().clear();
        activity.registerSdcards();
        activity.menuView.refresh();
    }
}
