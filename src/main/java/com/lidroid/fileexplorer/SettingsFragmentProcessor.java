/*
 * Intent processor that creates a SettingsFragment, hands it the activity's plugin preferences
 * before the switch, and then switches MainActivity's content to it.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;

import com.lidroid.fileexplorer.util.IntentProcessorUtil.IntentProcessor;

class SettingsFragmentProcessor implements IntentProcessor {
    final MainActivity activity ;

    SettingsFragmentProcessor( MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void process(Intent intent) {
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setPluginPreferences(activity.pluginPreferences);
        activity.switchContent(settingsFragment);
    }
}
