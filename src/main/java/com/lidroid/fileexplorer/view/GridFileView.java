/*
 * Fits the async grid view to the FileShowView interface by forwarding each call to the matching
 * grid method. Selecting the last visible position is deferred: it is posted as a
 * PositionSelectTask, so it runs after work already queued on the looper.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lidroid.fileexplorer.adapter.FileAdapter;

import org.lucasr.smoothie.AsyncGridView;

public class GridFileView extends AsyncGridView implements FileShowView {

    public GridFileView(Context context, AttributeSet attrs) {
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
        (new Handler()).post(new PositionSelectTask(this, position));
    }


    @Override
    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        setOnScrollListener(scrollListener);
    }
}
