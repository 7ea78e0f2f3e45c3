/*
 * Wraps setSelection with a position fixed at construction, so the scroll can be posted as a
 * Runnable and run later.
 */
package com.lidroid.fileexplorer.adapter;

import android.widget.AdapterView;

/**
 * 将列表视图滚动到指定位置
 */
class SetSelectionRunnable implements Runnable {

    final AdapterView view;
    final int position;
    final FileAdapter adapter;

    SetSelectionRunnable(FileAdapter adapter, AdapterView view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        this.view.setSelection(this.position);
    }
}
