/*
 * The shared contract through which list, grid and staggered views get their adapter and
 * listeners, and through which their visible range is read and restored.
 */
package com.lidroid.fileexplorer.view;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lidroid.fileexplorer.adapter.FileAdapter;

/**
 * A view that shows a FileAdapter's listing: a list, a grid or the staggered picture grid.
 */
public interface FileShowView {

    void setFileAdapter(FileAdapter adapter);

    void setScrollListener(AbsListView.OnScrollListener scrollListener);

    void setItemClickListener(AdapterView.OnItemClickListener itemClickListener);

    int getFirstVisibleItemPosition();

    int getLastVisibleItemPosision();

    /**
     * Scrolls so that position is shown, as when coming back to a folder.
     */
    void setLastVisiblePosition(int position);
}
