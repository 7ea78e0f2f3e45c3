/*
 * Refreshes the FTP screen on wifi and connectivity broadcasts, passing the current wifi state
 * from IpUtil.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.util.IpUtil;

class WifiStateReceiver extends BroadcastReceiver {
    final FtpFragment fragment;

    WifiStateReceiver(FtpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A detached fragment is left alone.
        if (!fragment.isDetached()) {
            boolean wifiConnected = IpUtil.isWifiEnabled(context);
            fragment.updateState(wifiConnected);
        }
    }
}
