/*
 * When a row's slide-out animation ends, passes the row and its list position to
 * SwipDismissList.dismissView, which starts collapsing its height.
 */
package com.lidroid.fileexplorer.widget;

import android.view.View;

class DismissEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final View view;
	final int position;
	final SwipDismissList owner;

	DismissEndListener(SwipDismissList owner, View view, int position) {
		this.owner = owner;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator aAnimation) {
		owner.dismissView(view, position);
	}
}
