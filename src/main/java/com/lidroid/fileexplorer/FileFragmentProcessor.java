/*
 * Intent processor that builds a FileFragment, gives it the intent's "startPath" extra as its
 * start path, and has MainActivity switch to it.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;

import com.lidroid.fileexplorer.util.IntentProcessorUtil.IntentProcessor;

public class FileFragmentProcessor implements IntentProcessor {
    final MainActivity activity ;

    public FileFragmentProcessor( MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void process(Intent intent) {
        FileFragment fragment = new FileFragment();
        // getExtras() is dereferenced directly, so the intent must carry an extras bundle.
        fragment.setStartPath(intent.getExtras().getString("startPath"));
        activity.switchContent(fragment);
    }
}
