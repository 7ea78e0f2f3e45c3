/*
 * Updates the animation list preference's summary to match the chosen value. It then restarts the
 * UI through SplashActivity with the settings processor key, so the settings screen opens again
 * after the change.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;

import com.lidroid.fileexplorer.util.IntentProcessorUtil;

class AnimationChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;
    /**
     * The list preference whose summary is rewritten. The preference passed to the callback is not
     * used.
     */
    final ListPreference preference;

    AnimationChangeListener(SettingsFragment settings, ListPreference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Values other than the three known ones leave the summary as it was.
        if (newValue.equals("animation_no")) {
            this.preference.setSummary(settings.getActivity().getString(R.string.setting_animation_summary_no));
        } else if (newValue.equals("animation_move")) {
            this.preference.setSummary(settings.getActivity().getString(R.string.setting_animation_summary_move));
        } else if (newValue.equals("animation_zoom")) {
            this.preference.setSummary(settings.getActivity().getString(R.string.setting_animation_summary_zoom));
        }
        // The current activity is finished before the splash screen is started. Returning true
        // lets the new value be saved.
        if (newValue != null) {
            settings.getActivity().finish();
            Intent intent = new Intent(settings.getActivity(), SplashActivity.class);
            intent.putExtra("processor_key", IntentProcessorUtil.ProcessorKeys.SETTTING.name());
            settings.getActivity().startActivity(intent);
        }
        return true;
    }
}
