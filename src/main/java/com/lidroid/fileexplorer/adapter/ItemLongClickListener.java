/*
 * Forwards a long press on a flow-grid cell, with the position captured at bind time, to the
 * adapter's itemClickListener.
 */
package com.lidroid.fileexplorer.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
	final FileGridFlowAdapter adapter;
	final int position;

	ItemLongClickListener(FileGridFlowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onGridFlowItemLongClick(v, this.position);
			// Returning true consumes the press; with no listener, false reports the long press as
			// unhandled.
			return true;
		}
		return false;
	}
}
