/*
 * Adds to the file list row a check box that callers use to mark the row's file as picked; the row
 * text and detail line come from FileListItemView.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A row of the file picker: a file list row with a check box, the child with id
 * android.R.id.checkbox, that ticks the file for the caller.
 */
public class ChooseFileItemView extends FileListItemView {
    private CheckBox selectedView;

    public ChooseFileItemView(Context context) {
        super(context);
    }

    public ChooseFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseFileItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CheckBox getSelectedView() {
        if (selectedView == null) {
            // Looked up on first call and cached. When no such child exists, null is returned and
            // the lookup is tried again on the next call.
            selectedView = (CheckBox) findViewById(android.R.id.checkbox);
        }
        return selectedView;
    }
}
