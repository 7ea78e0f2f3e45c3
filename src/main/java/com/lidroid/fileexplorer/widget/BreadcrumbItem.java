/*
 * A TextView with the common button background that carries the FileBase it stands for, so a click
 * listener can read which path segment was pressed.
 */
package com.lidroid.fileexplorer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;

public class BreadcrumbItem extends TextView {

	public BreadcrumbItem(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		applyBackground();
	}

	public BreadcrumbItem(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		applyBackground();
	}

	public BreadcrumbItem(final Context context) {
		super(context);

		applyBackground();
	}

	/**
	 * Every constructor calls this, so each way of creating the item gets the same background.
	 */
	private void applyBackground() {
		setBackgroundResource(R.drawable.bt_common);
	}
	
	private FileBase item;
	
	public FileBase getItem() {
		return item;
	}
	
	/**
	 * Protected, so only subclasses and classes in this package can attach the item.
	 */
	protected void setItem(FileBase item) {
		this.item = item;
	}
	
	
}
