/*
 * Background task that walks the File passed as its first argument, collects the absolute path of
 * every regular file beneath it, and hands the whole list to MediaScannerConnection.scanFile with
 * the activity as context. Only files[0] is used; any further arguments are ignored.
 */
package com.lidroid.fileexplorer;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class MediaScanTask extends AsyncTask<File, Void, Void> {
    final MainActivity activity;

    MediaScanTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Works depth-first: a regular file adds its own path, and anything else is listed. A null
     * listing or an empty directory adds nothing.
     */
    private void collectFiles(List<String> paths, File rootFile) {
        if (rootFile.isFile()) {
            paths.add(rootFile.getAbsolutePath());
        } else {
            File[] files = rootFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    collectFiles(paths, file);
                }
            }
        }
    }

    @Override
    protected Void doInBackground(File... files) {
        if (files != null && files.length > 0) {
            List<String> paths = new ArrayList<String>();
            collectFiles(paths, files[0]);
            try {
                // Any exception from the scan request is swallowed, so the task always finishes
                // with null.
                MediaScannerConnection.scanFile(activity, paths.toArray(new String[paths.size()]),
                        null, null);
            } catch (Exception e) {
            }
        }
        return null;
    }
}
