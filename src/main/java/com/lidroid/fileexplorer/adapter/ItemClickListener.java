/*
 * Forwards a cell click to the adapter's itemClickListener with the position captured at bind
 * time, and does nothing while no listener is set.
 */
package com.lidroid.fileexplorer.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final FileGridFlowAdapter adapter;
	final int position;

	ItemClickListener(FileGridFlowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onGridFlowItemClick(v, this.position);
		}
	}
}
