package com.lidroid.fileexplorer;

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
		// The search root is the folder currently shown, with its parents, so Back climbs from it
		// as it does before a search.
		fragment.searchRoot = fragment.fileAdapter.getCurrentBase();
		new FileSearchTask(fragment, fragment.searchRoot, searchView.getSearchKey(), searchView.getSearchDeep(), searchView.isCaseSensitive()).execute();
	}

}
