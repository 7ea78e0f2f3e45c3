/*
 * Animation listener that, when an animation ends, posts a ViewRemovalTask to the handler. The
 * task removes the view from the owner layout after the callback returns. Start and repeat events
 * do nothing.
 */
package com.lidroid.fileexplorer.view;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class ViewRemovalListener implements Animation.AnimationListener {

	final AnimatedAbsoluteLayout owner;
	final View view;
	final Handler handler;

	ViewRemovalListener(AnimatedAbsoluteLayout owner, View view, Handler handler) {
		this.owner = owner;
		this.view = view;
		this.handler = handler;

	}

	public void onAnimationEnd(Animation animation) {
		// Removal is posted only when a view was given.
		if (this != null && view != null) {
			handler.post(new ViewRemovalTask(ViewRemovalListener.this));
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
