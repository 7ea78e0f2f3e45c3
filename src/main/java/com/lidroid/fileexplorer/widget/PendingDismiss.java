/*
 * Records one row being collapsed: its view, its list position for the dismiss callback, and the
 * view's height when the record is made.
 */
package com.lidroid.fileexplorer.widget;

import android.view.View;

public class PendingDismiss {
	final int position;
	final View view;
	final int height;
	final SwipDismissList owner;

	public PendingDismiss(final SwipDismissList owner,final View view,final int position) {
		this.owner = owner;
		this.view = view;
		this.position = position;
		this.height = this.view.getHeight();
	}
}
