/*
 * Downloads a URL into a uniquely named file in the app cache directory, running on the
 * IntentService worker thread. onHandleIntent reads the "url", "ext" and "receiver" extras, asks
 * one connection for the content length, then streams the body from URL.openStream() into the file
 * in 1 KB chunks, sending throttled progress bundles. It ends by sending RESULT_SUCCESS with the
 * file path, or RESULT_ERROR with whatever path had been chosen, through sendResult, which ignores
 * a null receiver. Both streams are closed in the finally block on every outcome.
 */
package com.lidroid.fileexplorer.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class DownloadService extends IntentService {

    /**
     * Result codes sent to the receiver; MyResultReceiver branches on these same values.
     */
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_PROGRESS = 2;

    private static final String TAG = "DownloadService";

    public DownloadService() {
        super("Lidroid Download Service");
    }

    private void sendResult(ResultReceiver receiver, int resultCode, Bundle bundle) {
        if (receiver != null) receiver.send(resultCode, bundle);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onHandleIntent(Intent intent) {

        String url = intent.getStringExtra("url");
        String ext = intent.getStringExtra("ext");
        // A missing extension falls back to ".apk", so the saved file name always ends in an
        // extension.
        if (ext == null) ext = ".apk";
        ResultReceiver receiver = intent.getParcelableExtra("receiver");

        int count;

        File outFile = null;
        InputStream input = null;
        OutputStream output = null;

        try {
            URL url_ = new URL(url);
            URLConnection connection = url_.openConnection();
            connection.connect();

            // getContentLength returns -1 when the server gives no length, and that value is
            // passed on unchanged as "total".
            int fileSize = connection.getContentLength();

            // The name is the current millis, a dash, a random 0–99 and the extension, e.g.
            // "123456-42.apk", so two downloads started together rarely collide.
            int random = new Random(System.currentTimeMillis()).nextInt(100);
            outFile = new File(getCacheDir(), System.currentTimeMillis() + "-" + random + ext);

            input = new BufferedInputStream(url_.openStream());
            output = new FileOutputStream(outFile);

            byte data[] = new byte[1024];
            long total = 0;
            long last = 0L;
            // read returns -1 only at end of stream; count may be less than 1024, so only count
            // bytes are written.
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                long now = System.currentTimeMillis();
                // Progress is reported only when more than 2 ms have passed since the last report;
                // last starts at 0, so the first chunk always reports.
                if (now - last > 2) {
                    Bundle resultData = new Bundle();
                    // total is a long narrowed to int for the bundle.
                    resultData.putInt("progress", (int) total);
                    resultData.putInt("total", fileSize);
                    resultData.putString("url", url);
                    sendResult(receiver, RESULT_PROGRESS, resultData);
                    last = now;
                }
            }
            output.flush();

            // Makes the cache file readable by all users, so the ACTION_VIEW started by
            // MyResultReceiver can open a file kept in private storage.
            outFile.setReadable(true, false);

            Bundle resultData = new Bundle();
            resultData.putString("url", url);
            resultData.putString("path", outFile.getPath());
            sendResult(receiver, RESULT_SUCCESS, resultData);

        } catch (Exception e) {
            // The path is added only if the output file was already chosen, so a failure before
            // that reports just the URL.
            Bundle resultData = new Bundle();
            resultData.putString("url", url);
            if (outFile != null)
                resultData.putString("path", outFile.getPath());
            sendResult(receiver, RESULT_ERROR, resultData);
        } finally {
            // Each close has its own try, so a failing input close still lets the output stream
            // close.
            try {
                if (input != null) input.close();
            } catch (Exception e) {
            }
            try {
                if (output != null) output.close();
            } catch (Exception e) {
            }
        }

    }
}
