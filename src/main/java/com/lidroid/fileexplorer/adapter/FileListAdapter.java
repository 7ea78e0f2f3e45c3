/*
 * List-mode FileAdapter: createView inflates the fileslistview_item layout, and bindView writes a
 * detail line of modification time and size into it.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.view.FileListItemView;

/**
 * 列表视图的文件适配器
 */
public class FileListAdapter extends FileAdapter {

	public FileListAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindView(int i, View cachedView) {

		// Unchecked cast: the inflated layout's root must be a FileListItemView.
		FileListItemView view = (FileListItemView) cachedView;

		FileBase f = this.getItem(i);

		// Directories get an empty size, so their detail is the time followed by a trailing space.
		view.setFileDetail(
				f.getModifyTimeString() +
				" " + (f.isDirectory() ? "" : f.getSizeString()));
	}

	@Override
	public View createView(int i, View cachedView, ViewGroup parent) {
		return LayoutInflater.from(mContext).inflate(
				R.layout.fileslistview_item, null);
	}

}
