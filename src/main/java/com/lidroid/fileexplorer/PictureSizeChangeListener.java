/*
 * Keeps the hide-small-picture-files summary in step with the chosen byte threshold.
 */
package com.lidroid.fileexplorer;

import android.preference.ListPreference;
import android.preference.Preference;
import android.text.format.Formatter;

class PictureSizeChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;
    final ListPreference preference;

    PictureSizeChangeListener(SettingsFragment settings, ListPreference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        try {
            // The value is a byte count: 0 or less shows the "never" text, and a positive count
            // such as 524288 shows the "smaller than" text plus the formatted size. A value that
            // fails to parse leaves the summary unchanged, but the change is still accepted.
            long value = Long.valueOf(newValue.toString());
            if (value <= 0) {
                this.preference.setSummary(settings.getActivity().getString(R.string.never));
            } else {
                this.preference.setSummary(settings.getActivity().getString(R.string.smaller_than) + Formatter.formatFileSize(settings.getActivity(), value));
            }
        } catch (NumberFormatException e) {
        }

        return true;
    }
}
