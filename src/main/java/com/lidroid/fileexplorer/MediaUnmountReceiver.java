/*
 * When external media is unmounted while the FTP service runs, stops the service, refreshes the
 * FTP screen and shows a toast; if the service is not running nothing happens.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lidroid.fileexplorer.service.FTPService;

class MediaUnmountReceiver extends BroadcastReceiver {
    final FtpFragment fragment;

    MediaUnmountReceiver(FtpFragment ftpFragment) {
        super();
        fragment = ftpFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
            // sdcard状态改变
            boolean ftpRunning = FTPService.isRunning();
            if (ftpRunning) {
                Intent intentservice = new Intent();
                intentservice.setClass(context, FTPService.class);
                context.stopService(intentservice);
                // updateState gets true, so the screen is redrawn as if wifi were on.
                fragment.updateState(true);
                Toast.makeText(context, context.getString(R.string.mounterror_toast), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
