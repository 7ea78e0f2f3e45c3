/*
 * Handles taps on each page's photo: it fades the top bar in or out, and the bottom bar too unless
 * no thumbnail fetcher exists.
 */
package com.lidroid.fileexplorer.image;

import android.view.View;

class PagerClickListener implements View.OnClickListener {

	final ImagePagerAdapter adapter;

    PagerClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public void onClick(View view) {
        adapter.activity.toggleVisibility(adapter.activity.topBar);
        if(!adapter.activity.fetcherUnavailable){
            adapter.activity.toggleVisibility(adapter.activity.bottomBar);
        }
	}
}
