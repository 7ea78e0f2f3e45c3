/*
 * Decides whether a MyScrollView keeps vertical scrolling. While vertical scrolling is enabled,
 * each scroll event keeps it on if the vertical distance is at least the horizontal one, and turns
 * it off otherwise. Once it is off, this listener never turns it back on.
 */
package com.lidroid.fileexplorer.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MyScrollView scrollView;

	ScrollGestureListener(MyScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (scrollView.verticalScrollEnabled) {
			// Example: distanceY 3 with distanceX -5 compares 3 against 5, so vertical scrolling
			// is turned off and the event is not consumed.
			if (Math.abs(distanceY) >= Math.abs(distanceX)) {
				scrollView.verticalScrollEnabled = true;
			} else {
				scrollView.verticalScrollEnabled = false;
			}
		}
		return scrollView.verticalScrollEnabled;
	}

}
