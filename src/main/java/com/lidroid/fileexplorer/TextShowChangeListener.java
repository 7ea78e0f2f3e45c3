/*
 * Updates the text-display summary to the newly chosen value. A blank value shows "all", and a
 * single trailing '#' is removed, so "a#b#" is shown as "a#b". Returning true lets the value be
 * saved.
 */
package com.lidroid.fileexplorer;

import android.preference.Preference;

class TextShowChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;

    TextShowChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = newValue.toString();
        value = value.trim().equals("") ? "all" : value;
        preference.setSummary(value.endsWith("#") ? value.substring(0, value.lastIndexOf("#")) : value);
        return true;
    }
}
