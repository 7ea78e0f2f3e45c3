/*
 * Sets a view's final visibility when its fade animation ends: VISIBLE after a fade-in and
 * INVISIBLE after a fade-out. INVISIBLE, not GONE, keeps the bar's space and lets toggleVisibility
 * fade it back in.
 */
package com.lidroid.fileexplorer.image;

import android.view.View;
import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener{

	final ImageSlideActivity activity;
	final View view;
	final boolean visible;

    SlideAnimationListener(ImageSlideActivity activity, View view, boolean visible) {
        this.activity = activity;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        if(visible){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }
}
