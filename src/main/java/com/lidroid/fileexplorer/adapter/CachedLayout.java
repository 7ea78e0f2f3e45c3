/*
 * Holds the thumbnail options and the fitted cell height that FileGridFlowAdapter stores per file
 * path, so a revisited item is not sized again.
 */
package com.lidroid.fileexplorer.adapter;

import com.lidroid.fileexplorer.util.ThumbnailUtil.ThumbOptions;

class CachedLayout {

	public ThumbOptions options;
	public int height;
	final FileGridFlowAdapter adapter;

	CachedLayout(FileGridFlowAdapter adapter, ThumbOptions o, int width,
			int realHeight) {
		this.adapter = adapter;
		this.options = o;
		this.height = realHeight;
	}

}
