/*
 * Opens the FTP screen for any intent given to it, ignoring the intent's contents.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;

import com.lidroid.fileexplorer.util.IntentProcessorUtil.IntentProcessor;

class FtpIntentProcessor implements IntentProcessor {
    final MainActivity activity;

    FtpIntentProcessor(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void process(Intent intent) {
        activity.switchContent(new FtpFragment());
    }
}
