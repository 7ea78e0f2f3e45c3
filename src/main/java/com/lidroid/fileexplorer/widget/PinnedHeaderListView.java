/*
 * Draws a floating section header over a ListView, driven by an adapter that implements
 * PinnedHeaderAdapter. The header view is never added as a child, so this list measures it in
 * onMeasure, places it in onLayout and paints it last in dispatchDraw, on top of the rows.
 * updatePinnedHeader asks the adapter for a state for a position and then hides the header, pins
 * it at the top, or shifts and fades it. setAdapter must run before any layout with a header view
 * set, since updatePinnedHeader reads the adapter.
 */
package com.lidroid.fileexplorer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lidroid.fileexplorer.R;

public class PinnedHeaderListView extends ListView {
	/**
	 * Set by setAdapter; every ListAdapter given must implement PinnedHeaderAdapter, or the cast
	 * there throws ClassCastException.
	 */
	private PinnedHeaderAdapter adapter;
	private Context context;
	/**
	 * Header size cached from the last onMeasure and reused by every layout call on the header.
	 */
	private int pinnedHeight;
	private View pinnedHeaderView;
	private boolean pinnedHeaderVisible;
	private int pinnedWidth;

	public PinnedHeaderListView(Context context) {
		super(context);
		this.context = context;
		// A fully transparent selector, so pressed rows draw no highlight.
		setSelector(new ColorDrawable(0));
	}

	public PinnedHeaderListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		setSelector(new ColorDrawable(0));
	}

	public PinnedHeaderListView(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);
		this.context = context;
		setSelector(new ColorDrawable(0));
	}

	protected void dispatchDraw(Canvas paramCanvas) {
		// Children are drawn first so the header paints over the top rows.
		super.dispatchDraw(paramCanvas);
		if (pinnedHeaderVisible)
			drawChild(paramCanvas, pinnedHeaderView, getDrawingTime());
	}

	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
		if (pinnedHeaderView != null) {
			this.pinnedHeaderView.layout(0, 0, this.pinnedWidth,
					this.pinnedHeight);
			// Refreshes the header state against the first visible row after every layout pass.
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	protected void onMeasure(int paramInt1, int paramInt2) {
		super.onMeasure(paramInt1, paramInt2);
		if (this.pinnedHeaderView != null) {
			measureChild(this.pinnedHeaderView, paramInt1, paramInt2);
			this.pinnedWidth = this.pinnedHeaderView.getMeasuredWidth();
			this.pinnedHeight = this.pinnedHeaderView.getMeasuredHeight();
		}
	}

	public void setAdapter(ListAdapter paramListAdapter) {
		super.setAdapter(paramListAdapter);
		this.adapter = ((PinnedHeaderAdapter) paramListAdapter);
	}

	public void setOnItemClickListener(
			AdapterView.OnItemClickListener listener) {
		Log.i("TAG", "\ufffd\ufffd\ufffd\ufffd");
		super.setOnItemClickListener(listener);
	}

	public void setPinnedHeaderView(View paramView) {
		View localView = LayoutInflater.from(this.context).inflate(
				R.layout.section_list_item, null);
		this.pinnedHeaderView = paramView;
		if (this.pinnedHeaderView != null) {
			// Copies the left padding of header_padding from a freshly inflated section_list_item,
			// so the pinned header's indent matches the section rows in the list.
			this.pinnedHeaderView.setPadding(localView.findViewById(R.id.header_padding)
					.getPaddingLeft(), 0, 0, 0);
			setFadingEdgeLength(0);
		} else {
			// With no header view, visibility is cleared so dispatchDraw never draws a null view.
			this.pinnedHeaderVisible = false;
		}
		requestLayout();
	}

	public void updatePinnedHeader(int paramInt) {
		if (this.pinnedHeaderView == null)
			return;
		switch (this.adapter.getPinnedHeaderState(paramInt)) {
		default:
			return;
		case 0:
			this.pinnedHeaderVisible = false;
			return;
		case 1:
			this.adapter.configurePinnedHeader(this.pinnedHeaderView, paramInt, 255);
			// The header is laid out again only when its top has moved, which avoids a layout call
			// on every update.
			if (this.pinnedHeaderView.getTop() != 0) {
				this.pinnedHeaderView.layout(0, 0, this.pinnedWidth, this.pinnedHeight);
			}
			this.pinnedHeaderVisible = true;
			return;
		case 2:
			break;
		}
		// The header is being pushed up by the next one: shift it and fade it out
		int i = getChildAt(0).getBottom();
		int j = this.pinnedHeaderView.getHeight();
		boolean bool = i < j;
		int k = 0;
		int m = 255;
		if(bool) {
			int n = i - j;
			m = 255 * (j + n) / j;
			k = n;
		}
		this.adapter.configurePinnedHeader(this.pinnedHeaderView, paramInt, m);
		if(this.pinnedHeaderView.getTop() != k) {
			this.pinnedHeaderView.layout(0, k, this.pinnedWidth, k + this.pinnedHeight);
		}
		this.pinnedHeaderVisible = true;
		return;
	}
}
