/*
 * Reacts to adapter data events for a HorizontalListView. A change sets the view's dataChanged
 * flag under the view's own lock. Invalidation resets the view first. Both then redraw and request
 * a new layout.
 */
package com.lidroid.fileexplorer.view;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {

	final HorizontalListView listView;

	HorizontalDataObserver(HorizontalListView hListView) {
		super();
		listView = hListView;
	}

	public void onChanged() {
		// This locks on the list view itself, the same lock the gesture listener holds when it
		// updates scrollOffset.
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}

}
