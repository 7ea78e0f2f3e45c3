/*
 * Checkbox handler for one chooser row; it adds the file's path to the activity's selected set or
 * removes it.
 */
package com.lidroid.fileexplorer;

import android.view.View;
import android.widget.CheckBox;

import com.lidroid.fileexplorer.model.FileBase;

final class FileCheckClickListener implements View.OnClickListener {
    final ChooseFileActivity activity;
	private final FileBase file;
	
	FileCheckClickListener(ChooseFileActivity activity, FileBase file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onClick(View view) {
		// 获取选择框，根据是否选中执行不同的操作
		CheckBox cb = (CheckBox) view;
		if (cb.isChecked()) {
	        if (activity.singleChoose) {
	            // In single-choice mode the set is cleared first, so at most one path stays
	            // selected, and the list is redrawn to untick the other rows.
	            activity.selectedItems.clear();
	        }
			activity.selectedItems.add(file.getPath());
			activity.adapter.notifyDataSetChanged();
		} else if (activity.selectedItems.contains(file.getPath())){
			activity.selectedItems.remove(file.getPath());
		}
	}
}
