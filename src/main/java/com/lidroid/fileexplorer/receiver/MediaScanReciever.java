/*
 * When the media scanner reports that it has finished, compares the free space on external storage
 * with a user-set fraction of its total space. If free space is at or below that threshold, it
 * posts a notification that opens MainActivity. Any other action, and a missing or zero setting,
 * do nothing.
 */
package com.lidroid.fileexplorer.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.format.Formatter;

import com.lidroid.fileexplorer.MainActivity;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.StorageFragment;

public class MediaScanReciever extends BroadcastReceiver {
    public MediaScanReciever() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean scanfinished = intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        try {
            if (scanfinished) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // The threshold is the settings' size warning for the external storage: a fraction of
                // its total space, keyed by its path. Text that is not a number falls into the catch
                // below and shows no notice.
                float size = Float.parseFloat(preferences.getString(Environment.getExternalStorageDirectory().getAbsolutePath(), "0"));
                if (size == 0)// 没有设置过值时，简单的设置为0
                    return;
                // A fraction of the total space, e.g. "0.1" of 32 GB gives 3.2 GB.
                long threadhold = (long) (size * StorageFragment.getTotalSpace(Environment.getExternalStorageDirectory()));
                long avalaible = StorageFragment.getAvailableSpace(Environment.getExternalStorageDirectory());
                // Equality counts as low too, so for example 3.2 GB free against a 3.2 GB
                // threshold still notifies.
                if (avalaible <= threadhold) {
                    // 设置通知
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent in = new Intent(context, MainActivity.class);
                    // Tapping the notification opens MainActivity, with request code 0 and no
                    // flags.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, in, 0);
                    // The ticker shows the threshold label followed by the threshold size
                    // formatted for display, for example "3.2 GB".
                    Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.icon)
                            .setTicker(context.getString(R.string.low_space_threadhold) + Formatter.formatFileSize(context, threadhold))
                            .setWhen(System.currentTimeMillis()).setContentTitle(context.getString(R.string.app_name))
                            .setContentText(context.getString(R.string.low_space_notification)).setContentIntent(pendingIntent)
                            .getNotification();
                    // A fixed id of 25 means a later low-space notice replaces the earlier one
                    // instead of adding a second.
                    notificationManager.notify(25, notification);
                }
            }
        } catch (NumberFormatException e) {

        }
    }
}
