/*
 * Turns a FileBase into a row of tappable BreadcrumbItems, one per ancestor, inside a horizontal
 * scroller. changeBreadcrumbPath either moves the selected mark to an item already shown or
 * rebuilds the row and posts a BreadcrumbScrollRunnable. After each change at most one item is
 * selected. A tap passes the BreadcrumbItem itself to each registered listener, in the order the
 * listeners were added.
 */
package com.lidroid.fileexplorer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar path: one BreadcrumbItem per level from the top entry down to the current one, in a
 * horizontal scroller kept scrolled to its end. A tap on an item is passed to the listeners.
 */
public class BreadcrumbView extends LinearLayout implements Breadcrumb, View.OnClickListener {

	HorizontalScrollView scrollView;
	private LinearLayout itemsLayout;
	private final List<BreadcrumbListener> listeners = new ArrayList<BreadcrumbListener>();

	public BreadcrumbView(Context context) {
		super(context);
		init(context);
	}

	public BreadcrumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scrollView = new HorizontalScrollView(context);
		scrollView.setHorizontalScrollBarEnabled(false);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
		itemsLayout.setGravity(Gravity.CENTER_VERTICAL);
		scrollView.addView(itemsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void addBreadcrumbListener(BreadcrumbListener listener) {
		// A listener added twice is kept once, so it is called once per tap.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public void removeBreadcrumbListener(BreadcrumbListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Shows the path of item. With isShiftTarget an item already on the path only becomes the
	 * current one and the deeper items stay; otherwise the path is rebuilt from item's parents.
	 */
	@Override
	public void changeBreadcrumbPath(FileBase item, boolean isShiftTarget) {
		if (isShiftTarget) {
			for (int i = 0; i < itemsLayout.getChildCount(); i++) {
				BreadcrumbItem child = (BreadcrumbItem) itemsLayout.getChildAt(i);
				// Items match by path string, so a different FileBase with the same path counts as
				// the same item; only the first match is marked.
				if (child.getItem().getPath().equals(item.getPath())) {
					markCurrent(child);
					return;
				}
			}
		}
		List<FileBase> path = new ArrayList<FileBase>();
		// Walks up through getParentFile until it returns null, inserting each file at the front,
		// so the list runs from the top entry down to item. E.g. an item two levels below its top
		// entry gives three crumbs, top first.
		for (FileBase f = item; f != null; f = f.getParentFile()) {
			path.add(0, f);
		}
		// Old items are removed before the new ones are added, so the row never mixes two paths.
		itemsLayout.removeAllViews();
		BreadcrumbItem last = null;
		// 8 dp converted to pixels, used left and right of each label.
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		for (FileBase f : path) {
			last = new BreadcrumbItem(getContext());
			last.setItem(f);
			String name = f.getName();
			// An item with an empty name shows its full path instead.
			last.setText(name.length() > 0 ? name : f.getPath());
			last.setGravity(Gravity.CENTER_VERTICAL);
			last.setSingleLine(true);
			last.setPadding(padding, 0, padding, 0);
			last.setOnClickListener(this);
			itemsLayout.addView(last, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// The deepest crumb, item itself, becomes the selected one. With a null item the row stays
		// empty and nothing is selected.
		markCurrent(last);
		// The scroll is posted rather than run now, because the items just added have not been
		// measured yet.
		post(new BreadcrumbScrollRunnable(this));
	}

	private void markCurrent(BreadcrumbItem current) {
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			View child = itemsLayout.getChildAt(i);
			// Every other item is cleared, so only one shows as current.
			child.setSelected(child == current);
		}
	}

	@Override
	public void onClick(View v) {
		BreadcrumbItem item = (BreadcrumbItem) v;
		// Listeners are called from a copy of the list, so a listener may add or remove listeners
		// while it is being called.
		for (BreadcrumbListener listener : new ArrayList<BreadcrumbListener>(listeners)) {
			listener.onBreadcrumbItemClick(item);
		}
	}
}
