package com.lidroid.fileexplorer.widget;

import android.view.View;

/**
 * Passes the swiped row and its position to dismissView when its callback runs.
 */
class DismissEndListener extends com.d.a.d {

	final View view;
	final int position;
	final SwipDismissList owner;

	DismissEndListener(SwipDismissList owner, View view, int position) {
		this.owner = owner;
		this.view = view;
		this.position = position;
	}

	@Override
	public void a(com.d.a.a_2 aAnimation) {
		owner.dismissView(view, position);
	}
}
