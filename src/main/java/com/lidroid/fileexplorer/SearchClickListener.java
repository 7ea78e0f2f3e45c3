/*
 * Search button handler: while a search is active it only shows a tip; otherwise it builds a
 * dialog holding a search condition view and sends its OK button to the search confirm handler.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lidroid.fileexplorer.view.SearchConditionView;

class SearchClickListener implements View.OnClickListener {

	final FileFragment fragment;

	SearchClickListener(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.searchMode) {
			Toast.makeText(fragment.getActivity(), R.string.search_search_tip, Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog searchDialog = fragment.createDialog(fragment.getActivity(), R.string.search);
			// Inflated with no parent, since setView makes the dialog its container.
			SearchConditionView searchView = (SearchConditionView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.search_view_constant, null);
			searchDialog.setView(searchView);
			searchDialog.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getString(android.R.string.ok), new SearchConfirmListener(this, searchView));
			searchDialog.show();
		}
	}

}
