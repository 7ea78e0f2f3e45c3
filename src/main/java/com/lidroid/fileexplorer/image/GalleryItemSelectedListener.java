/*
 * Moves the pager to the thumbnail the Gallery selects, honoring a pending click recorded by
 * GalleryItemClickListener.
 */
package com.lidroid.fileexplorer.image;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final GalleryIndicator indicator;

    GalleryItemSelectedListener(GalleryIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (indicator.awaitingSelection) {
            // While a click is pending, selections of any other position are ignored; e.g. after
            // clicking item 5, only the selection of 5 moves the pager and clears the pending
            // state.
            if (arg2 != indicator.pendingPosition) {
                return;
            } else {
                indicator.viewPager.setCurrentItem(arg2, false);
                indicator.awaitingSelection = false;
                indicator.pendingPosition = -1;
            }
        } else {
            int position = indicator.getSelectedItemPosition();
            indicator.viewPager.setCurrentItem(position, false);
        }
    }
}
