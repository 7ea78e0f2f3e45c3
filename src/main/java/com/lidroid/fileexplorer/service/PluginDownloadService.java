/*
 * Downloads a plugin file into the app cache, like DownloadService, but can be cancelled and
 * carries plugin details through to the receiver. Cancellation goes through the static
 * cancelledUrl: when it equals this download's URL, the read loop throws PluginDownloadException,
 * the receiver gets RESULT_CANCELLED and the field is reset to null. On success the "versions",
 * "packName" and "appCondition" extras are echoed back with the path. The IntentService handles
 * one intent at a time on its worker thread, so only the current download sees a cancel.
 */
package com.lidroid.fileexplorer.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lidroid.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class PluginDownloadService extends IntentService{
	
	public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_PROGRESS = 2;
    /**
     * Sent only by this service, when a download is stopped through cancelledUrl.
     */
    public static final int RESULT_CANCELLED = 3;
    
    /**
     * Holds one URL at a time, set from outside the worker thread; only a download whose URL
     * equals it stops.
     */
    public static String cancelledUrl = null;
    
    private static final String TAG = "DownloadService";

    public PluginDownloadService() {
        super("Lidroid Download Service");
    }

    private void sendResult(ResultReceiver receiver, int resultCode, Bundle bundle) {
        if (receiver != null) receiver.send(resultCode, bundle);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onHandleIntent(Intent intent) {

        String url = intent.getStringExtra("url");
        String versions = intent.getStringExtra("versions");
        String packName = intent.getStringExtra("packName");
        // A missing appCondition defaults to 3 and is passed through unchanged.
        int appCondition = intent.getIntExtra("appCondition", 3);
        String ext = intent.getStringExtra("ext");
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

            int fileSize = connection.getContentLength();

            int random = new Random(System.currentTimeMillis()).nextInt(100);
            outFile = new File(getCacheDir(), System.currentTimeMillis() + "-" + random + ext);

            input = new BufferedInputStream(url_.openStream());
            output = new FileOutputStream(outFile);

            byte data[] = new byte[1024];
            // Unlike DownloadService, total is an int here.
            int total = 0;
            long last = 0L;
            while ((count = input.read(data)) != -1) {
            	// Checked before writing, so the chunk just read is discarded and the partial file
            	// stays in the cache.
            	if (cancelledUrl != null && cancelledUrl.equals(url)) {//中途被取消
                	throw new PluginDownloadException(this);
                }
                output.write(data, 0, count);
                total += count;
                
                // Logs every chunk, unthrottled, unlike the progress reports below.
                LogUtils.d(TAG, "%s downloaded: %d/%d", url, total, fileSize);
                long now = System.currentTimeMillis();
                // Same more-than-2 ms throttle as DownloadService; the first chunk always reports
                // because last starts at 0.
                if (now - last > 2) {
                    Bundle resultData = new Bundle();
                    resultData.putInt("progress", (int) total);
                    resultData.putInt("total", fileSize);
                    resultData.putString("url", url);
                    sendResult(receiver, RESULT_PROGRESS, resultData);
                    last = now;
                }
            }
            output.flush();

            outFile.setReadable(true, false);

            Bundle resultData = new Bundle();
            resultData.putString("url", url);
            resultData.putString("path", outFile.getPath());
            resultData.putString("versions", versions);
            resultData.putString("packName", packName);
            resultData.putInt("appCondition", appCondition);
            sendResult(receiver, RESULT_SUCCESS, resultData);

        } catch (PluginDownloadException e) {
            Bundle resultData = new Bundle();
            resultData.putString("url", url);
            sendResult(receiver, RESULT_CANCELLED, resultData);
            // Cleared after reporting, so a later download of the same URL runs normally; the
            // cancelled bundle carries no file path.
            cancelledUrl = null;
        } catch (Exception e) {
            Bundle resultData = new Bundle();
            resultData.putString("url", url);
            if (outFile != null)
                resultData.putString("path", outFile.getPath());
            // The error bundle includes the path only when the output file had already been
            // chosen.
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
