/*
 * Keeps a flow-grid cell's thumbnail, selection overlay and paste-state icon, found once in
 * createView and reused on each bind.
 */
package com.lidroid.fileexplorer.adapter;

import android.view.View;
import android.widget.ImageView;

class GridItemHolder {
    public ImageView thumbnail;
    public View selectionOverlay;

    public ImageView pasteIcon;

    final FileGridFlowAdapter adapter;

    GridItemHolder(FileGridFlowAdapter adapter) {
        this.adapter = adapter;
    }
}
