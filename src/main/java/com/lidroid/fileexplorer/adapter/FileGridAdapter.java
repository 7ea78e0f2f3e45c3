/*
 * Grid-mode FileAdapter: createView inflates the gridview_item layout, and bindView hands the file
 * at the given position to that view.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.view.FileGridItemView;

/**
 * 文件网格视图适配器
 */
public class FileGridAdapter extends FileAdapter {


	public FileGridAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindView(int i, View cachedView) {

		FileBase f = this.getItem(i);

		// Views that are not a FileGridItemView are left unbound rather than cast, so an
		// unexpected view does not throw.
		if (cachedView instanceof FileGridItemView) {
			FileGridItemView view = (FileGridItemView) cachedView;

			view.setDetail(f);
		}
	}

	@Override
	public View createView(int i, View cachedView, ViewGroup parent) {
		return LayoutInflater.from(mContext).inflate(
				R.layout.gridview_item, null);
	}

}
