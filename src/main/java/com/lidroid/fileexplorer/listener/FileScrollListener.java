/*
 * Scroll listener that reads its list's adapter once at construction. The adapter must be a
 * FileAdapter or the cast throws ClassCastException, and a null adapter is stored as null.
 */
package com.lidroid.fileexplorer.listener;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lidroid.fileexplorer.adapter.FileAdapter;

public class FileScrollListener implements AbsListView.OnScrollListener {

    private FileAdapter adapter;

    public FileScrollListener(AdapterView<?> adapterView) {
        adapter = (FileAdapter)adapterView.getAdapter();
    }
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
}
