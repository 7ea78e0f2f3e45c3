/*
 * List adapter for the file chooser: it reuses or inflates a row and lets the base adapter fill
 * it. It then sets the row's checkbox from the activity's set of selected paths and attaches a
 * click listener that edits that set.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lidroid.fileexplorer.adapter.FileListAdapter;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.view.ChooseFileItemView;

class ChooseFileAdapter extends FileListAdapter {
	final ChooseFileActivity activity;

	public ChooseFileAdapter(ChooseFileActivity a, Context context) {
		super(context);
		this.activity = a;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.choose_file_item, null);
		}
		// The base adapter fills the row first. The checkbox is set on every call, so a recycled
		// row never keeps another file's tick.
		super.getView(position, convertView, parent);

		final CheckBox checkBox = ((ChooseFileItemView) convertView)
				.getSelectedView();
		final FileBase file = activity.adapter.getItem(position);
		checkBox.setChecked(activity.selectedItems.contains(file.getPath()));
		checkBox.setOnClickListener(new FileCheckClickListener(activity, file));
		return convertView;
	}
}
