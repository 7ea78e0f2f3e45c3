/*
 * Contract between a content screen and its host's title bar. The screen switches between title
 * text and breadcrumb through the setters, and gets the action list and breadcrumb views so it can
 * fill them itself.
 */
package com.lidroid.fileexplorer;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.widget.BreadcrumbView;

/**
 * The title bar a content screen writes to: a title text or a breadcrumb, a title icon, and the
 * action list beside them.
 */
public interface ActionBarTitle {
	LinearLayout getActionList();

	BreadcrumbView getCreadcrumbView();

	/**
	 * Shows the breadcrumb of the given entry in place of the title text.
	 */
	void setBreadcrumb(FileBase base);

	void setTitle(int resId);

	/**
	 * Shows the title text in place of the breadcrumb.
	 */
	void setTitle(String title);

	void setTitleIcon(int resId);

	void setTitleIcon(Drawable drawable);
}
