/*
 * Deferred task that sets an adapter view's selection to a stored position when run.
 */
package com.lidroid.fileexplorer;

import android.widget.AdapterView;

class SetSelectionRunnable implements Runnable {
	final ChooseFileActivity activity;
	final AdapterView view;
	final int position;
	SetSelectionRunnable(ChooseFileActivity a, AdapterView v, int p) {
		activity = a;
		view = v;
		position = p;

	}
	@Override
	public void run() {
		view.setSelection(position);
	}
}
