/*
 * Rewrites the activity's page counter on each page change; e.g. index 0 with 4 thumbnails reads
 * "( 1/4 )".
 */
package com.lidroid.fileexplorer.image;

class PageCounterUpdater implements GalleryIndicator.OnItemChangeListener {

	final ImageSlideActivity activity;

    PageCounterUpdater(ImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChange(int index) {
        activity.pageCounter.setText("( " + (index + 1) + "/" + activity.thumbAdapter.getCount() + " )");
    }
}
