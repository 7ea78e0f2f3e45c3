/*
 * Records a clicked thumbnail as pending on the indicator instead of moving the pager at once; the
 * selection listener moves it when that item becomes selected.
 */
package com.lidroid.fileexplorer.image;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final GalleryIndicator indicator;

    GalleryItemClickListener(GalleryIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        indicator.pendingPosition = arg2;
        indicator.awaitingSelection = true;
    }
}
