/*
 * Looks up a task row's name, path, progress bar, percentage text and icon once, when
 * TaskListAdapter inflates the row. It is stored as the row's tag, so getView reuses these views
 * on recycled rows.
 */
package com.lidroid.fileexplorer.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

class TaskViewHolder {

    final TextView nameView;
    final TextView pathView;
    final ProgressBar progressBar;
    final TextView statusView;
    final ImageView iconView;

    final TaskListAdapter outer;

    public TaskViewHolder(TaskListAdapter outer, ViewGroup tag) {
    	this.outer = outer;
        nameView = (TextView) tag.findViewById(R.id.file_name);
        pathView = (TextView) tag.findViewById(R.id.file_parent_path);
        progressBar = (ProgressBar) tag.findViewById(R.id.file_progress);
        statusView = (TextView) tag.findViewById(R.id.file_progress_text);
        
        iconView = (ImageView) tag.findViewById(R.id.file_icon);
    }
}
