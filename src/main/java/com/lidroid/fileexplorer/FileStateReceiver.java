/*
 * Handles the file service's ACTION_STATE broadcast by passing the file named in its target extra
 * to the activity's scanFile.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.util.FileFactory;

import java.io.File;

class FileStateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    FileStateReceiver(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Other actions are ignored.
        if (intent.getAction().equals("com.lidroid.fileexplorer.service.FileService.ACTION_STATE")) {
            String dirPathString = intent.getStringExtra("target");
            File file = new File(dirPathString);
            if (file.exists()) {
                try {
                    FileBase fileBase = FileFactory.getFileInstance(context, file.getAbsolutePath());
                    // Scanning needs the file to exist on disk and also to come back from
                    // FileFactory as an existing FileNormal; null, any other FileBase type or a
                    // FileOpenException ends handling without a scan.
                    if (fileBase != null && fileBase instanceof FileNormal) {
                        if (!fileBase.exists())
                            return;
                    } else {
                        return;
                    }

                    // 扫描文件
                    activity.scanFile(file);
                } catch (FileOpenException e) {
                }
            }

        }
    }
}
