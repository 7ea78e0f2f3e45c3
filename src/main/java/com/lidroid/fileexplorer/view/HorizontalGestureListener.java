/*
 * Turns gestures over a HorizontalListView into scroll offsets and item callbacks. Down and fling
 * events go back to the view's own handlers. A scroll adds the horizontal distance to scrollOffset
 * under the view's lock and requests a layout. A tap or long press finds the child under the touch
 * and reports its adapter position as leftViewIndex + 1 + child index.
 */
package com.lidroid.fileexplorer.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	HorizontalGestureListener(HorizontalListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDownEvent(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return listView.onFlingEvent(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Rect viewRect = new Rect();
		int childCount = listView.getChildCount();
		// Child bounds are in the list view's coordinates, the same frame as the event's x and y,
		// so they can be compared directly.
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			int left = child.getLeft();
			int right = child.getRight();
			int top = child.getTop();
			int bottom = child.getBottom();
			viewRect.set(left, top, right, bottom);
			if (viewRect.contains((int) e.getX(), (int) e.getY())) {
				if (listView.onItemLongClickListener != null) {
					// Example: with leftViewIndex 4, a long press in the third child (i = 2)
					// reports position 7, and the item id for that position.
					listView.onItemLongClickListener.onItemLongClick(
							listView, child, listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(i
									+ (listView.leftViewIndex + 1)));
				}
				// Only the first child that holds the point is reported.
				break;
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		synchronized (listView) {
			// distanceX is the last x minus the current x, so dragging left raises the offset. The
			// cast drops the fraction on each event.
			listView.scrollOffset += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		Rect viewRect = new Rect();
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			int left = child.getLeft();
			int right = child.getRight();
			int top = child.getTop();
			int bottom = child.getBottom();
			viewRect.set(left, top, right, bottom);
			if (viewRect.contains((int) e.getX(), (int) e.getY())) {
				if (listView.onItemClickListener != null) {
					// Both listeners get the same child and position; the click listener is called
					// first.
					listView.onItemClickListener.onItemClick(listView, child,
							listView.leftViewIndex + 1 + i, listView.adapter
									.getItemId(listView.leftViewIndex + 1 + i));
				}
				if (listView.onItemSelectedListener != null) {
					listView.onItemSelectedListener.onItemSelected(listView,
							child, listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(listView.leftViewIndex
									+ 1 + i));
				}
				break;
			}

		}
		// The tap is consumed even when it lands on no child.
		return true;
	}

}
