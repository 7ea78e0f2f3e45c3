package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.view.SearchConditionView;

class SearchRunnable implements Runnable {

	final FileFragment fragment;

	final SearchConditionView searchView;

	SearchRunnable(FileFragment fragment, SearchConditionView searchView) {
		this.fragment = fragment;
		this.searchView = searchView;
	}

	@Override
	public void run() {
		String curPath = fragment.fileAdapter.getCurrentPath();
		try {
			// The search root is the folder currently shown. If it cannot be opened, no search is
			// started.
			fragment.searchRoot = new FileNormal(fragment.getActivity(), curPath);
		} catch (FileOpenException e) {
			return;
		}
		new FileSearchTask(fragment, fragment.searchRoot, searchView.getSearchKey(), searchView.getSearchDeep(), searchView.isCaseSensitive()).execute();
	}

}
