/*
 * GridView form of FileViewContract: each contract setter passes straight to the matching GridView
 * setter, so callers can drive a grid or FileListView through the same interface. Its three
 * constructors allow building in code or from XML.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.lidroid.fileexplorer.adapter.FileAdapter;

public class FileGridView extends GridView implements FileViewContract {

    public FileGridView(Context context) {
        super(context);
    }

    public FileGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setFileAdapter(FileAdapter fileAdapter) {
        this.setAdapter(fileAdapter);
    }

    @Override
    public void setScrollListener(OnScrollListener onScrollListener) {
        this.setOnScrollListener(onScrollListener);
    }

    @Override
    public void setItemClickListener(OnItemClickListener clickListener) {
        this.setOnItemClickListener(clickListener);
    }

}
