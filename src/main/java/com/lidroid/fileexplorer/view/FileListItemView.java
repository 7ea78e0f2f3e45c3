/*
 * A list row that adds to FileItemView one detail line, set as a ready-made string. The summary
 * child is looked up on first use and cached.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A row of the file list: the FileItemView fields plus one line of detail (time and size) in the
 * child with id android.R.id.summary.
 */
public class FileListItemView extends FileItemView {
    private TextView detailText;

    public FileListItemView(Context context) {
        super(context);
    }

    public FileListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFileDetail(String detail) {
        if (detailText == null) {
            detailText = (TextView) findViewById(android.R.id.summary);
        }
        // Without a summary child the detail is dropped silently. The lookup is tried again on the
        // next call because the field stays null.
        if (detailText != null) {
            detailText.setText(detail);
        }
    }
}
