/*
 * Reacts to the fullscreen toggle by finishing the current activity and relaunching through
 * SplashActivity with the settings processor key. The activities that are created again then read
 * the new value in onCreate. Returning true lets the value be stored.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.preference.Preference;

import com.lidroid.fileexplorer.util.IntentProcessorUtil;

class FullscreenChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;

    FullscreenChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        settings.getActivity().finish();
        Intent intent = new Intent(settings.getActivity(), SplashActivity.class);
        intent.putExtra("processor_key",IntentProcessorUtil.ProcessorKeys.SETTTING.name());
        settings.getActivity().startActivity(intent);
        return true;
    }
}
