/*
 * Toggles the FTP service on click and redraws the screen at once; FtpStateReceiver redraws again
 * when a state broadcast arrives.
 */
package com.lidroid.fileexplorer;

import android.view.View;

import com.lidroid.fileexplorer.service.FTPService;

import org.swiftp.server.CmdPASS;

class FtpToggleListener implements View.OnClickListener {
    final FtpFragment fragment;

    FtpToggleListener(FtpFragment ftpFragment) {
        fragment = ftpFragment;
    }

    @Override
    public void onClick(View v) {
        if (FTPService.isRunning()) {//判断ftp服务是否已经启动--停止Server
            fragment.stopServer();
            fragment.updateState(true);
        } else {
            // Anonymous login is switched on in CmdPASS before each start.
            CmdPASS.isAnonymousLogin = true;
            fragment.startServer();
            fragment.updateState(true);

        }
    }
}
