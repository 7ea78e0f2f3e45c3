/*
 * Keeps a thumbnail Gallery and a ViewPager in step in both directions. Page changes from the
 * pager select the matching thumbnail and notify an item-change listener, while thumbnail clicks
 * and selections, handled by the two listener classes, move the pager. The click listener records
 * a pending position in the shared fields, so the pager moves only once that item is selected.
 */
package com.lidroid.fileexplorer.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Gallery;

public class GalleryIndicator extends Gallery implements ViewPager.OnPageChangeListener{

	ViewPager viewPager;
	// set by a thumbnail click; the pager follows once that item is selected
	boolean awaitingSelection = false;
	int pendingPosition = -1;

	public GalleryIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With false, selection callbacks come only for the final item of a fling, not for each
		// item passed.
		setCallbackDuringFling(false);
		setOnItemSelectedListener(selectionListener);
		setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	@Override
	public void onPageSelected(int arg0) {
		setSelection(arg0);
		if (itemChangeListener != null) {
			itemChangeListener.onItemChange(arg0);
		}
	}

	private OnItemChangeListener itemChangeListener;
	private OnItemSelectedListener selectionListener = new GalleryItemSelectedListener(this);

	public void setOnItemChangeListener(OnItemChangeListener itemChangeListener) {
		this.itemChangeListener = itemChangeListener;
	}

	public void setSelectionPosition(int position) {
		viewPager.setCurrentItem(position, false);
		setSelection(position);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public interface OnItemChangeListener {
		void onItemChange(int index);
	}
}
