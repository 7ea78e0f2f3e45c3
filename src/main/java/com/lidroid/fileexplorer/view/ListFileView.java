/*
 * Fits the async list view to the FileShowView interface by forwarding each method to the list's
 * own method. Unlike the grid variant, it selects the last visible position right away.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lidroid.fileexplorer.adapter.FileAdapter;

import org.lucasr.smoothie.AsyncListView;

public class ListFileView extends AsyncListView implements FileShowView {

    public ListFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getFirstVisibleItemPosition() {
        return getFirstVisibleViewPosition();
    }

    @Override
    public int getLastVisibleItemPosision() {
        return getLastVisibleViewPosition();
    }


    @Override
    public void setFileAdapter(FileAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        setOnItemClickListener(itemClickListener);
    }

    @Override
    public void setLastVisiblePosition(int position) {
        // The position goes straight to setSelection, with no deferral.
        setSelection(position);
    }

    @Override
    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        setOnScrollListener(scrollListener);
    }
}
