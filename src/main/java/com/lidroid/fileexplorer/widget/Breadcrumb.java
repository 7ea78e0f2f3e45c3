/*
 * Contract for a breadcrumb path widget whose listeners hear item clicks.
 */
package com.lidroid.fileexplorer.widget;

import com.lidroid.fileexplorer.model.FileBase;

public interface Breadcrumb {
	public void addBreadcrumbListener(BreadcrumbListener listener);
    public void removeBreadcrumbListener(BreadcrumbListener listener);	
	public void changeBreadcrumbPath(FileBase item, boolean isShiftTarget);

}
