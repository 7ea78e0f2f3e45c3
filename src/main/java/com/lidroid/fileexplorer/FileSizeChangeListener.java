/*
 * Rewrites a storage volume's size-warning summary when a new fraction is picked, stating the
 * threshold as a share of that volume's total space.
 */
package com.lidroid.fileexplorer;

import android.preference.Preference;
import android.text.format.Formatter;

import com.lidroid.fileexplorer.model.FileNormal;

class FileSizeChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;
    final FileNormal normal;

    FileSizeChangeListener(SettingsFragment settings, FileNormal normal) {
        this.settings = settings;
        this.normal = normal;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The value is a fraction of the volume. For example, 0.1 on a volume of 32,000,000,000
        // bytes gives a threshold of 3,200,000,000 bytes, shown formatted, while 0 gives the
        // no-warning text.
        float portion = Float.parseFloat(newValue.toString());
        long total = StorageFragment.getTotalSpace(normal);
        String totalSpace = Formatter.formatFileSize(settings.getActivity(), (long) (total * portion));
        long threshold = (long) (portion * total);
        if (threshold <= 0) {
            preference.setSummary(settings.getActivity().getString(R.string.no_warning));
        } else {
            preference.setSummary(settings.getActivity().getString(R.string.smaller_than) + totalSpace + settings.getActivity().getString(R.string.of_total_volume));
        }
        return true;
    }
}
