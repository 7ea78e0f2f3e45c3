/*
 * Search result screen that, once its activity exists, rebuilds its action menu from the file
 * action menu.
 */
package com.lidroid.fileexplorer;

import android.os.Bundle;

public class SearchResultMenuFragment extends SearchResultFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		recreateActionMenu(R.menu.menu_file_action);
	}
	
}
