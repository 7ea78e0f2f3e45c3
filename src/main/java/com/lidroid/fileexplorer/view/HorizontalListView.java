/*
 * A sideways scrolling AdapterView that reuses its children. All movement goes through onLayout:
 * it turns the gap between currentX and scrollOffset into a shift dx, drops children pushed off
 * either side into removedViews, fills the gaps from the adapter and places the rest from
 * displayOffset. Flings run in the Scroller, and onLayout posts a HorizontalLayoutTask while the
 * Scroller is still running. Touches reach the children first and then the GestureDetector. Once
 * dataChanged is set, the next layout rebuilds the children and returns to the old offset.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list laid out left to right that scrolls and flings sideways. Only the children in view are
 * kept; children that leave are reused for the ones that come in. leftViewIndex is the position
 * just left of the first child, so child i shows position leftViewIndex + 1 + i. scrollOffset is
 * where the next layout scrolls to, in pixels from the list's start.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	ListAdapter adapter;
	int leftViewIndex = -1;
	/**
	 * The next adapter position to add on the right; the children cover positions leftViewIndex +
	 * 1 up to rightViewIndex - 1.
	 */
	private int rightViewIndex = 0;
	/**
	 * The offset the children are laid out for now. onLayout shifts them by currentX -
	 * scrollOffset and then sets currentX to scrollOffset.
	 */
	private int currentX;
	int scrollOffset;
	/**
	 * The largest allowed scrollOffset. It has no bound until the last item has been added and
	 * measured.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Left edge, in view pixels, of the first child; positionItems lays the others out from it.
	 */
	private int displayOffset = 0;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Children taken out of view. They are given back to the adapter as the view to reuse for the
	 * next position added on either side.
	 */
	private Queue<View> removedViews = new LinkedList<View>();
	boolean dataChanged = false;
	OnItemSelectedListener onItemSelectedListener;
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	/**
	 * Registered with each adapter passed to setAdapter and unregistered from the adapter set
	 * before it.
	 */
	private final HorizontalDataObserver dataObserver = new HorizontalDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Returns the scroll state to the list's start and makes a new Scroller, which drops any
	 * running fling. Children are left in place, so callers remove them.
	 */
	private synchronized void initView() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		scrollOffset = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), new HorizontalGestureListener(this));
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		super.setOnItemClickListener(listener);
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * No selection is tracked, so this is always null.
	 */
	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		// adapter must not be null, since registering the observer on it would throw.
		this.adapter.registerDataSetObserver(dataObserver);
		// Drops all children and state so the new data is laid out from position 0.
		reset();
	}

	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setSelection(int position) {
	}

	private void addAndMeasureChild(final View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Children without layout params get wrap-content width and full height. Measuring
			// AT_MOST the list's size keeps each child within it.
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// preventRequestLayout is true, so adding a child here does not ask for another layout
		// pass from inside onLayout.
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Without an adapter there is nothing to lay out.
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// Rebuilt from the start, then scrolled back to where it was.
			int oldCurrentX = currentX;
			initView();
			removeAllViewsInLayout();
			scrollOffset = oldCurrentX;
			dataChanged = false;
		}
		// While a fling runs, the Scroller supplies the offset and overrides scrollOffset.
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrX();
		}
		// Clamped to 0..maxX, and a fling that reaches either end is stopped; e.g. -40 becomes 0.
		if (scrollOffset <= 0) {
			scrollOffset = 0;
			scroller.forceFinished(true);
		}
		if (scrollOffset >= maxX) {
			scrollOffset = maxX;
			scroller.forceFinished(true);
		}

		// dx is how far the children move in this pass, with positive meaning right. E.g. currentX
		// 300 and scrollOffset 350 give dx -50, so everything shifts 50 px left.
		int dx = currentX - scrollOffset;
		// Removing before filling puts the leaving views into removedViews, so fillList can reuse
		// them in the same pass.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		// currentX is updated only after the children have moved, so the next pass measures its
		// shift from here.
		currentX = scrollOffset;

		// Each pass moves the fling one step; while the Scroller still runs, a task is posted for
		// the next step.
		if (!scroller.isFinished()) {
			post(new HorizontalLayoutTask(this));
		}
	}

	private void fillList(final int dx) {
		// With no children both edges start at 0, so filling begins at the list's left edge.
		int edge = 0;
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, final int dx) {
		// Adds items while the shifted right edge is short of the width and the adapter has more;
		// e.g. width 720, edge 600 and dx -100 leave 220 px to fill.
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			// maxX is currentX plus how far the last item sticks out past the view; e.g. currentX
			// 0, edge 1000 and width 720 give 280.
			if (rightViewIndex == adapter.getCount() - 1) {
				// The last item is in: the list can't scroll further than its right edge.
				maxX = Math.max(0, currentX + rightEdge - getWidth());
			}
			rightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, final int dx) {
		// Adds earlier positions at index 0 while a gap shows left of the first child, stopping at
		// position 0. displayOffset moves left by each new width, so positionItems places the new
		// child before the others.
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(final int dx) {
		View child = getChildAt(0);
		// Recycles children lying wholly left of the view after the shift. displayOffset grows by
		// each removed width so the remaining children keep their places, and leftViewIndex
		// follows the new first child.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		// Recycles children that start at or past the right edge. rightViewIndex steps back so
		// that position is fetched again when it scrolls in.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(final int dx) {
		if (getChildCount() > 0) {
			// The shift is applied once, to the first child's left edge. The others are laid end
			// to end from there, each at its measured size and from the top.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The children handle the touch first, but the GestureDetector still sees every event. The
		// event counts as handled if either took it.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}

	boolean onFlingEvent(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (HorizontalListView.this) {
			// Holds the same lock as onLayout, which reads the Scroller. velocityX is negated
			// because a leftward swipe must raise the offset, and the fling is bounded to 0..maxX.
			scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		// Starts the layout passes that step the fling.
		requestLayout();
		return true;
	}

	boolean onDownEvent(MotionEvent e) {
		// A touch down stops a running fling, so the list halts where the finger lands.
		scroller.forceFinished(true);
		return true;
	}
}
