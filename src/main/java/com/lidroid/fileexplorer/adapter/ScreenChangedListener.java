/*
 * Registered by FileGridFlowAdapter's constructor; on each configuration change it rereads the
 * display width, so later layout-cache misses size columns from the new width.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.res.Configuration;

import com.lidroid.fileexplorer.MainActivity;

class ScreenChangedListener implements
		MainActivity.OnScreenChangedListener {
	final FileGridFlowAdapter adapter;

	ScreenChangedListener(FileGridFlowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onScreenChanged(Configuration newConfig) {
		adapter.screenWidth = adapter.mContext.getResources()
				.getDisplayMetrics().widthPixels;
	}
}
