/*
 * Receives each dismissed row's list and position after a batch of swipe dismissals finishes.
 */
package com.lidroid.fileexplorer.widget;

import android.widget.ListView;

public interface SwipDismissList$DismissCallback {
	void onDismiss(ListView listView, int position);
}
