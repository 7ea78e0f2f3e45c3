/*
 * Animation listener that, when the animation ends, posts an ImageRemovalTask to the handler. The
 * task removes the animated image from the owner layout. Posting defers the removal until after
 * the animation callback returns. Start and repeat events are ignored.
 */
package com.lidroid.fileexplorer.view;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageRemovalListener implements Animation.AnimationListener {

	final AnimatedAbsoluteLayout owner;
	final Handler handler;
	final ImageView image;

	ImageRemovalListener(AnimatedAbsoluteLayout owner, Handler handler,
			ImageView image) {
		this.owner = owner;
		this.handler = handler;
		this.image = image;
	}

	public void onAnimationEnd(Animation animation) {
		handler.post(new ImageRemovalTask(ImageRemovalListener.this));
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
