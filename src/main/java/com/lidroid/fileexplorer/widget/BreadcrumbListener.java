/*
 * Called with the breadcrumb item that was clicked; getItem gives its FileBase.
 */
package com.lidroid.fileexplorer.widget;

public interface BreadcrumbListener {
	public void onBreadcrumbItemClick(BreadcrumbItem item);
}
