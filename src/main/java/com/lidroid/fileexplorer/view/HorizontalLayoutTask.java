/*
 * Runnable that asks the HorizontalListView for a fresh layout pass when it runs, for posting to a
 * handler.
 */
package com.lidroid.fileexplorer.view;

class HorizontalLayoutTask implements Runnable {

	final HorizontalListView listView;

	HorizontalLayoutTask(HorizontalListView listView) {
		this.listView = listView;
	}

	public void run() {
		listView.requestLayout();
	}

}
