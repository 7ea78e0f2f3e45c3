/*
 * ListView form of FileViewContract, forwarding each contract setter to the matching ListView
 * setter. With only a Context constructor it is built in code, not inflated from XML.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.widget.ListView;

import com.lidroid.fileexplorer.adapter.FileAdapter;

public class FileListView extends ListView implements FileViewContract {

    public FileListView(Context context) {
        super(context);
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
