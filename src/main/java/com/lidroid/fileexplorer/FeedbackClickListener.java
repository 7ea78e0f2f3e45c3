/*
 * Opens the feedback screen by starting FeedbackActivity from the settings fragment when its
 * preference is clicked. Returning true marks the click as handled.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.preference.Preference;

class FeedbackClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    FeedbackClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(settings.getActivity(), FeedbackActivity.class));
        return true;
    }
}
