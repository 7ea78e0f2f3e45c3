/*
 * Supplies the FTP server's status-bar notification, showing the device's local IP and the server
 * port and opening SplashActivity with an FTP processor key when tapped.
 */
package com.lidroid.fileexplorer.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.SplashActivity;
import com.lidroid.fileexplorer.util.IntentProcessorUtil;
import com.lidroid.fileexplorer.util.IpUtil;

import org.swiftp.FTPServerService;

public class FTPService extends FTPServerService {

    @SuppressLint("NewApi")
    @Override
    protected Notification buildServiceNotification() {

        String ip = IpUtil.getLocalIpAddress(this);

        int icon = R.drawable.ic_stat_notify;
        String tickerText = getString(R.string.ftp_server_is_running);
        long when = System.currentTimeMillis();

        Notification n = new Notification(icon, tickerText, when);

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        // The "processor_key" extra names the FTP processor so the launched activity can tell this
        // tap from a normal launch.
        notificationIntent.putExtra("processor_key",
                IntentProcessorUtil.ProcessorKeys.FTP.toString());

        // With request code 0 and FLAG_UPDATE_CURRENT, each rebuild reuses the same PendingIntent
        // and refreshes its extras instead of stacking new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The content text joins the looked-up IP with getPort(), so it reflects the address at
        // the moment the notification is built.
        n.setLatestEventInfo(this, getString(R.string.ftp_server_is_running),
                "ftp:/" + ip + ":" + this.getPort(), pendingIntent);

        return n;
    }

}
