/*
 * A grid cell that adds to FileItemView a size line under the name. setDetail looks up the summary
 * child once and reuses it afterwards.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lidroid.fileexplorer.model.FileBase;

/**
 * A cell of the file grid: the FileItemView fields plus the file's size under its name, in the
 * child with id android.R.id.summary. Folders show no size.
 */
public class FileGridItemView extends FileItemView {
    private TextView detailText;

    public FileGridItemView(Context context) {
        super(context);
    }

    public FileGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileGridItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDetail(FileBase file) {
        if (detailText == null) {
            detailText = (TextView) findViewById(android.R.id.summary);
        }
        // A layout without a summary child makes setDetail do nothing, and the lookup is repeated
        // on each call because the field stays null.
        if (detailText != null) {
            // Folders get an empty string rather than being skipped, so a cell that showed a file
            // before never keeps that file's size.
            detailText.setText(file.isDirectory() ? "" : file.getSizeString());
        }
    }
}
