/*
 * Drives a download dialog from DownloadService results. Progress codes update the dialog's
 * progress bar, an error dismisses the dialog, and success dismisses it and, only if it was still
 * showing, opens the downloaded file as an Android package through an ACTION_VIEW intent.
 */
package com.lidroid.fileexplorer.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.ProgressBar;

import com.lidroid.fileexplorer.R;

public class MyResultReceiver extends ResultReceiver {

    private AlertDialog dialog;
    private ProgressBar progressBar;
    private Context context;

    public MyResultReceiver(Handler handler, Context context, AlertDialog dialog) {
        super(handler);

        this.context = context;

        this.dialog = dialog;
        // The progress bar is looked up once here, so the dialog must already contain the
        // progress_bar view when this receiver is built.
        this.progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == DownloadService.RESULT_ERROR) {
            dialog.dismiss();
        } else if (resultCode == DownloadService.RESULT_SUCCESS) {
            // Checked before dismissing: if the user already closed the dialog, the download
            // finishes without opening the file.
            boolean showing = dialog.isShowing();
            dialog.dismiss();
            if (showing) {
                String path = resultData.getString("path");
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK is set because the context may not be an Activity.
                context.startActivity(i);
            }
        } else {
            // Every code other than error and success is treated as progress; total is the
            // server's content length.
            int total = resultData.getInt("total", 0);
            int progress = resultData.getInt("progress", 0);
            progressBar.setProgress(progress);
            progressBar.setMax(total);
        }
    }
}
