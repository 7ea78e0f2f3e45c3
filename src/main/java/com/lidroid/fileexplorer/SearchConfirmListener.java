/*
 * OK handler for the search dialog: an empty key shows a tip and leaves the dialog open; otherwise
 * the dialog closes and the fragment receives the conditions.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.fileexplorer.view.SearchConditionView;

class SearchConfirmListener implements DialogInterface.OnClickListener {

	final SearchClickListener outer;

	final SearchConditionView searchView;

	SearchConfirmListener(SearchClickListener outer, SearchConditionView searchView) {
		this.outer = outer;
		this.searchView = searchView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// TextUtils.isEmpty treats null and zero length alike, but a key of spaces passes.
		if (TextUtils.isEmpty(searchView.getSearchKey())) {
			Toast.makeText(outer.fragment.getActivity(), R.string.search_key_empty_tip, Toast.LENGTH_SHORT).show();
		} else {
			dialog.dismiss();
			outer.fragment.postSearchCondition(searchView);
		}
	}

}
