/*
 * Intent processor that ignores the intent's contents and switches MainActivity's content to a new
 * PluginListFragment.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;

import com.lidroid.fileexplorer.util.IntentProcessorUtil.IntentProcessor;

public class PluginListProcessor implements IntentProcessor{
    final MainActivity activity;

    public PluginListProcessor(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void process(Intent intent) {
        PluginListFragment fragment = new PluginListFragment();
        this.activity.switchContent(fragment);
    }

}
