/*
 * Scrolls the BreadcrumbView's horizontal scroll view fully right, so the last path segment is in
 * view.
 */
package com.lidroid.fileexplorer.widget;

import android.widget.HorizontalScrollView;

class BreadcrumbScrollRunnable implements Runnable {

	final BreadcrumbView view;

	BreadcrumbScrollRunnable(BreadcrumbView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
	}
}
