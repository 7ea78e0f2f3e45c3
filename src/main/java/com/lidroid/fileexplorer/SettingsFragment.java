/*
 * Builds the settings screen from the settings XML, then wires each entry. Fullscreen and
 * animation changes restart the UI through their listeners. Size and text-display entries show
 * their current value as a summary, and each storage path gets its own size-warning list. Plugin
 * entries passed to setPluginPreferences are styled by position and inserted during onCreate.
 * Clicks on the website and forum entries open the URL held in their summary, and the change
 * listeners built here keep the start-up summaries current.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.format.Formatter;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.preference.MutiSelectListPreference;
import com.lidroid.fileexplorer.util.PersistenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Plugin entries waiting to be shown. When this is null or empty, the plugin category keeps
     * its XML contents.
     */
    private ArrayList<Preference> pluginPreferences;

    private void openUrl(Context context, String url){
        Intent openUrl= new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from any context, not only from an activity.
        openUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openUrl.setData(Uri.parse(url));
        context.startActivity( openUrl );
    }

    /**
     * Despite its name, this fills the plugin category. It must run after the XML is loaded, and
     * it only sees entries passed in before onCreate.
     */
    private void registerTreeClickListener() {
        if (pluginPreferences == null || pluginPreferences.size() == 0){
            return;
        } else {
            PreferenceCategory category = (PreferenceCategory) findPreference2("plugin_preference_group");
            category.setTitle(R.string.setting_plugin_title);
            // Whatever the XML put in the category is cleared before the plugin entries are added.
            category.removeAll();
            for (Preference pre : pluginPreferences) {
                category.addPreference(pre);
            }
            category.setEnabled(true);
            // Drops a placeholder keyed no_plugin_preference if one is among the added entries.
            Preference noPlugin = category.findPreference("no_plugin_preference");
            if (noPlugin != null) {
                category.removePreference(noPlugin);
            }
        }
    }

    /**
     * Returns the package version name, or the empty string when the name is null or empty or the
     * lookup throws.
     */
    public String getAppVersion(Context context)  {
        String appVersion = "";
        try{
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (appVersion == null  ||  appVersion.length() <= 0){
                return "";
            }
        }
        catch (Exception e){
        }
        return appVersion;
    }


    /**
     * Replaces the pending plugin entries and gives each a background by its position, so the
     * group reads as one block. A single entry gets the single layout; otherwise the first entry
     * is top, the last is bottom, and the rest are focusable. Three entries, for example, get top,
     * focusable and bottom.
     */
    public void setPluginPreferences(List<Preference> prefs){
        if (pluginPreferences == null) {
            pluginPreferences = new ArrayList<Preference>();
        }
        pluginPreferences.clear();
        int size = prefs.size();
        for (int index = 0; index < size; index++) {
            Preference pre = prefs.get(index);
            if (index == 0 && index == size - 1) {
                pre.setLayoutResource(R.layout.single_layout);
            } else if (index == 0) {
                pre.setLayoutResource(R.layout.top_layout);
            } else if (index == size - 1) {
                pre.setLayoutResource(R.layout.bottom_layout);
            } else {
                pre.setLayoutResource(R.layout.focusable_layout);
            }
        }
        // The caller's Preference objects are stored, not copies, and their layouts were changed
        // in place above.
        pluginPreferences.addAll(prefs);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        boolean processed = false;
        // Only the website and bbs entries are handled, and their summary text is used as the URL.
        // Returning false lets the framework handle every other click.
        if (preference.hasKey() && (preference.getKey().equals("website") || preference.getKey().equals("bbs"))) {
            openUrl(getActivity(), preference.getSummary().toString());
            processed = true;
        }
        return processed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleIcon(R.drawable.setting);
        getTitleIcon().setBackgroundResource(R.drawable.title_current_bg);
        setTitle(R.string.setting_title);
        CheckBoxPreference fullscreen = (CheckBoxPreference)getPreferenceScreen().findPreference("fullscreen");
        // Changing fullscreen restarts the UI through FullscreenChangeListener.
        fullscreen.setOnPreferenceChangeListener(new FullscreenChangeListener(this));

        final ListPreference animationCategory = (ListPreference) getPreferenceScreen().findPreference("animation_category");
        // The animation choice is offered only on Honeycomb (API 11) and later. Older devices see
        // the entry disabled with a version-required note.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            String category = PersistenceUtil.getAnimationCategory(getActivity());
            // No stored choice shows the no-animation summary. An unknown stored value leaves the
            // summary from the XML.
            if (category == null) {
                animationCategory.setSummary(getActivity().getString(R.string.setting_animation_summary_no));
            } else if (category.equals("animation_no")) {
                animationCategory.setSummary(getActivity().getString(R.string.setting_animation_summary_no));
            } else if (category.equals("animation_move")) {
                animationCategory.setSummary(getActivity().getString(R.string.setting_animation_summary_move));
            } else if (category.equals("animation_zoom")) {
                animationCategory.setSummary(getActivity().getString(R.string.setting_animation_summary_zoom));
            }
            animationCategory.setOnPreferenceChangeListener(new AnimationChangeListener(this, animationCategory));
        } else {
            animationCategory.setEnabled(false);
            animationCategory.setSummary(getActivity().getString(R.string.setting_app_animation_version_required));
        }

        Preference feedback = getPreferenceScreen().findPreference("feedback");
        feedback.setOnPreferenceClickListener(new FeedbackClickListener(this));

        // An empty version name leaves this summary blank.
        getPreferenceScreen().findPreference("version").setSummary(getAppVersion(getActivity()));

        MutiSelectListPreference textShowCategory = (MutiSelectListPreference) getPreferenceScreen().findPreference("text_show");
        textShowCategory.setEntries(R.array.setting_text_show_labels);
        textShowCategory.setEntryValues(R.array.setting_text_show_values);
        // A blank stored value shows "all", and only the last '#' is cut, so "a#b#" is shown as
        // "a#b". TextShowChangeListener applies the same rule after a change.
        String existing = PersistenceUtil.getTextShowCategory(getActivity());
        existing = existing.trim().equals("") ? "all" : existing;
        textShowCategory.setSummary(existing.endsWith("#") ? existing.substring(0, existing.lastIndexOf("#")) : existing);

        textShowCategory.setOnPreferenceChangeListener(new TextShowChangeListener(this));


        final ListPreference hideSmallMusicFiles = (ListPreference) getPreferenceScreen().findPreference("hide_small_music_files");
        // Thresholds are byte counts, and 0 or less means never hide, the same rule
        // MusicSizeChangeListener applies after a change.
        long threshold = PersistenceUtil.getMusicSmallSize(getActivity());
        if (threshold <= 0) {
            hideSmallMusicFiles.setSummary(getActivity().getString(R.string.never));
        } else {
            hideSmallMusicFiles.setSummary(getActivity().getString(R.string.smaller_than) + Formatter.formatFileSize(getActivity(), threshold));
        }

        hideSmallMusicFiles.setOnPreferenceChangeListener(new MusicSizeChangeListener(this, hideSmallMusicFiles));

        final ListPreference hideSmallPictureFiles = (ListPreference) getPreferenceScreen().findPreference("hide_small_picture_files");
        // The same rule applies to pictures, and PictureSizeChangeListener keeps this summary
        // current afterwards.
        long picturethreshold = PersistenceUtil.getPictrueSmallSize(getActivity());
        if (picturethreshold <= 0) {
            hideSmallPictureFiles.setSummary(getActivity().getString(R.string.never));
        } else {
            hideSmallPictureFiles.setSummary(getActivity().getString(R.string.smaller_than) + Formatter.formatFileSize(getActivity(), picturethreshold));
        }

        hideSmallPictureFiles.setOnPreferenceChangeListener(new PictureSizeChangeListener(this, hideSmallPictureFiles));


        // Each storage path gets one size-warning list under the size_warning category.
        PreferenceCategory root = (PreferenceCategory) getPreferenceScreen().findPreference("size_warning");
        List<String> names = PluginRegistryApp.getStoragePaths();
        int size = names.size();
        // With no storage paths, a single informational row takes the place of the list.
        if (size == 0){
            Preference pre = new Preference(getActivity());
            pre.setTitle(R.string.cloud_no_cloud_warning);
            pre.setLayoutResource(R.layout.single_layout);
            root.addPreference(pre);
        }
        for (int index = 0; index < size; index++) {
            FileNormal cloudRoot ;
            try {
                // Paths that cannot be opened are skipped. The position styling below still counts
                // by index in the full path list, so a skipped first or last path leaves the group
                // without a top or bottom row.
                cloudRoot = new FileNormal(getActivity(), names.get(index));
            } catch (FileOpenException exception){
                continue;
            }

            ListPreference pre = new ListPreference(getActivity());
            if (index == 0 && index == size - 1) {
                pre.setLayoutResource(R.layout.single_layout);
            } else if (index == 0) {
                pre.setLayoutResource(R.layout.top_layout);
            } else if (index == size - 1) {
                pre.setLayoutResource(R.layout.bottom_layout);
            } else {
                pre.setLayoutResource(R.layout.focusable_layout);
            }
            pre.setWidgetLayoutResource(R.layout.list_preference_widget_arrow);
            // The preference key is the volume path, so the chosen fraction is stored under that
            // path in the default shared preferences.
            pre.setKey(cloudRoot.getPath());
            pre.setEntries(R.array.setting_hide_bulk_large_file_entries);
            pre.setEntryValues(R.array.setting_hide_bulk_large_file_values);
            if (PreferenceManager.getDefaultSharedPreferences(getActivity()).contains(cloudRoot.getPath())) {
                // The stored value is a fraction of the volume: "0.05" on 20,000,000,000 bytes
                // shows 1,000,000,000 bytes in the summary. A fraction that yields 0 bytes shows
                // no warning, as does a path with nothing stored.
                float portion = Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(cloudRoot.getPath(), "0"));
                long total = StorageFragment.getTotalSpace(cloudRoot);
                String totalSpace = Formatter.formatFileSize(getActivity(), (long) (total * portion));
                long threshold2 = (long) (portion * total);
                if (threshold2 <= 0) {
                    pre.setSummary(getActivity().getString(R.string.no_warning));
                } else {
                    pre.setSummary(getActivity().getString(R.string.smaller_than) + totalSpace + getActivity().getString(R.string.of_total_volume));
                }
            } else {
                pre.setSummary(getActivity().getString(R.string.no_warning));
            }
            pre.setTitle(cloudRoot.getName());
            pre.setDialogTitle(getActivity().getString(R.string.setting_size_warning_summary));
            // The listener keeps this summary current with the same formula.
            pre.setOnPreferenceChangeListener(new FileSizeChangeListener(this, cloudRoot));
            root.addPreference(pre);
        }
        getPreferenceScreen().addPreference(root);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before plugin entries can be placed in its category.
        addPreferencesFromResource(R.xml.settings);
        registerTreeClickListener();
    }
}
