/*
 * Finishes the feedback activity it was built with when the view it is set on is clicked.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class FeedbackCloseListener implements android.view.View.OnClickListener {
	
	final FeedbackActivity activity;
	
	FeedbackCloseListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
