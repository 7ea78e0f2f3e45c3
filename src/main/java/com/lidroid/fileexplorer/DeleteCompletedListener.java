/*
 * Runs after files are deleted: each deleted path is dropped from the shared paste bin, then the
 * list view is refreshed.
 */
package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.util.FileUtil.OnCompletedListener;

import java.util.List;

class DeleteCompletedListener implements OnCompletedListener {

	final FileFragment fragment;

	final List<FileBase> list;

	DeleteCompletedListener(FileFragment fragment, List<FileBase> list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void onCompleted() {
		for (FileBase file : list) {
			PasteBin.getInstance().removeFile(file.getPath());
		}
		fragment.fileAdapter.notifyDataSetChanged();
		// A search at depth 0 removes the entries from the adapter's data directly and redraws; in
		// other cases the fragment handles the deleted list.
		if (fragment.searchMode && fragment.searchDeep == 0) {
			fragment.fileAdapter.getData().removeAll(list);
			fragment.fileAdapter.notifyDataSetChanged();
		} else {
			fragment.onDeletedOk(list);
		}
	}

}
