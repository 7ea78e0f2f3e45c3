/*
 * Refreshes the FTP screen from the service's state broadcast, read from its state extra.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.util.IpUtil;

class FtpStateReceiver extends BroadcastReceiver {
    final FtpFragment fragment;

    FtpStateReceiver(FtpFragment ftpFragment) {
        super();
        fragment = ftpFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only "started" and "stoped" are handled, spelled as here; a start rebuilds the address
        // from the static FtpFragment.port, and both branches redraw as if wifi were on.
        String action = intent.getStringExtra("state");
        if (action.equals("started")) {
            fragment.address = "ftp:/" + IpUtil.getLocalIpAddress(context) + ":" + FtpFragment.port;
            fragment.updateState(true);
        } else if (action.equals("stoped")) {
            fragment.updateState(true);
        }
    }// onReceive
}
