/*
 * Staggered grid that implements FileShowView and smoothie's AsyncAbsListView. Every adapter it is
 * given is wrapped in an ItemManaged, which the ItemManager passed to setItemManager then works
 * through. The position getters forward to the grid's own methods. The setters for click,
 * item-selected, last-position and plain scroll listeners do nothing.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.support.v4.widget.StaggeredGridView;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.lidroid.fileexplorer.adapter.FileAdapter;

import org.lucasr.smoothie.AsyncAbsListView;
import org.lucasr.smoothie.ItemManaged;
import org.lucasr.smoothie.ItemManager;

public class StaggeredFileView extends StaggeredGridView implements
		FileShowView, AsyncAbsListView {

	/**
	 * Created in every constructor, after the superclass constructor has returned.
	 */
	private final ItemManaged itemManaged;

	public StaggeredFileView(Context context) {
		super(context);
		itemManaged = new ItemManaged(this);
	}

	public StaggeredFileView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		itemManaged = new ItemManaged(this);
	}

	public StaggeredFileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemManaged = new ItemManaged(this);
	}

	public int getFirstVisibleItemPosition() {
		return this.getFirstVisibleViewPosition();
	}

	public int getFirstVisibleViewPosition() {
		return this.getFirstPosition();
	}

	public int getLastVisibleItemPosision() {
		return this.getLastVisibleViewPosition();
	}

	public int getLastVisibleViewPosition() {
		return this.getLastVisiblePosition();
	}

	@Override
	public ListAdapter getListAdapter() {
		// itemManaged is null only while the superclass constructor is still running. In that
		// window the plain adapter is returned.
		if (itemManaged != null) {
			return itemManaged.getWrappedAdapter();
		}
		return super.getAdapter();
	}

	public void setFileAdapter(FileAdapter fileAdapter) {
		this.setListAdapter(fileAdapter);

	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
	}

	public void setItemManager(ItemManager itemManager) {
		itemManaged.setItemManager(itemManager);
	}

	public void setItemSelectedListener(
			AsyncAbsListView.ItemSelectedListener itemSelectedListener) {
	}

	public void setLastVisiblePosition(int imagePosition) {
	}

	@Override
	public void setListAdapter(ListAdapter adapter) {
		// The same constructor window applies here: before itemManaged exists, the adapter is set
		// without wrapping.
		if (itemManaged != null) {
			super.setAdapter(itemManaged.wrapAdapter(adapter));
		} else {
			super.setAdapter(adapter);
		}
	}

	public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
	}

	@Override
	public void setScrollListener(AsyncAbsListView.ScrollListner scrollListner) {
		// smoothie's scroll listener is passed to the superclass unchanged.
		super.setScrollListener(scrollListner);
	}

}
