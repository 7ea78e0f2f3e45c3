/*
 * List of explorer entries that can drop items through a filter and sort itself with a comparator
 * chosen by a mode string. Comparators live in a static map filled once, and an unknown or null
 * mode falls back to name order. The chosen mode is saved in SharedPreferences, so calling sortBy
 * with a null mode reuses the last saved choice. applySort removes the entries HiddenFileFilter
 * flags and does not reorder the list.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FileList<T extends FileBase> extends ArrayList<T> {

    public static interface FileFilter {

        public boolean remove(FileBase f);
    }

    public static final String SORT_TIME_ASC = "time_asc_sort";
    public static final String SORT_TIME_DESC = "time_desc_sort";
    public static final String SORT_CATEGORY = "category_sort";
    public static final String SORT_NAME = "name_sort";
    public static final String SORT_SIZE = "size_sort";
    public static final String SORT_DEFAULT = SORT_NAME;

    private static final int MODE_TIME_ASC = 1;
    private static final int MODE_TIME_DESC = 2;

    private static final long serialVersionUID = -8398206453404779820L;

    private static HashMap<String, Comparator<FileBase>> comparators = new HashMap<String, Comparator<FileBase>>();

    static {
        comparators.put(SORT_TIME_ASC, new ModifiedTimeComparator(
                MODE_TIME_ASC));
        comparators.put(SORT_TIME_DESC, new ModifiedTimeComparator(
                MODE_TIME_DESC));
        comparators.put(SORT_CATEGORY, new ExtensionComparator());
        comparators.put(SORT_NAME, new NameComparator());
        comparators.put(SORT_SIZE, new SizeComparator());
    }

    /**
     * Mode last applied to this instance; it is null for a fresh list, so the first sortBy on any
     * new list saves its mode.
     */
    private String sortMode;

    private static Comparator<FileBase> getComparator(String sortMode) {
        return comparators.containsKey(sortMode) ? comparators.get(sortMode)
                : comparators.get(SORT_DEFAULT);
    }

    private String loadSortMode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("sort_data",
                Context.MODE_PRIVATE);
        // Returns the default when nothing has been saved yet.
        if (pref.contains("sort_mode")) {
            return pref.getString("sort_mode", SORT_DEFAULT);
        }
        return SORT_DEFAULT;
    }

    private void saveSortMode(Context context, String mode) {
        this.sortMode = mode;
        SharedPreferences pref = context.getSharedPreferences("sort_data",
                Context.MODE_PRIVATE);
        // commit writes synchronously, so the mode is stored before sorting starts.
        pref.edit().putString("sort_mode", mode).commit();
    }

    public void applySort(Context context) {
        FileList.FileFilter filter = new HiddenFileFilter(this);
        removeFiltered(context, filter);
    }

    public void removeFiltered(Context context, FileList.FileFilter filter) {
        // Matches are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException. removeAll relies on equals, which
        // compares paths, so every entry sharing a removed entry's path is dropped as well.
        List<T> removed = new FileList<T>();
        for (T f : this) {
            if (filter.remove(f)) {
                removed.add(f);
            }
        }
        this.removeAll(removed);
    }

    public void sortBy(Context context, String mode) {
        if (mode == null) {
            mode = loadSortMode(context);
        }
        // If the requested mode is already applied to this list, the list is sorted again
        // without saving the mode.
        if (mode.equals(this.sortMode)) {
            Collections.sort(this, getComparator(mode));
            return;
        }
        saveSortMode(context, mode);
        Collections.sort(this, getComparator(mode));
    }
}
