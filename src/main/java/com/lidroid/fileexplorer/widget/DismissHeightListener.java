/*
 * Drives a row's collapse: on each frame of the height animator it writes the animated height into
 * the row's layout params and reapplies them, so the list lays the row out again.
 */
package com.lidroid.fileexplorer.widget;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class DismissHeightListener implements ValueAnimator.AnimatorUpdateListener {

	private final ViewGroup.LayoutParams lp;
	private final View view;
	final SwipDismissList owner;

	DismissHeightListener(SwipDismissList owner, ViewGroup.LayoutParams lp, View view) {
		this.owner = owner;
		this.lp = lp;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator is built with ofInt, so the animated value is an Integer.
		lp.height = (Integer) animation.getAnimatedValue();
		view.setLayoutParams(lp);
	}
}
