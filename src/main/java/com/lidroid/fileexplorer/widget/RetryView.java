/*
 * A message line with an optional retry button, shown in place of content that could not be
 * loaded.
 */
package com.lidroid.fileexplorer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

public class RetryView extends LinearLayout {
	private Button retryButton;
	private TextView messageView;
	
	public RetryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Must run after onFinishInflate has looked up the child views; until then both fields are
	 * null.
	 */
	public RetryView setRetryAction(final int messageResId, final OnClickListener retryAction) {
		// A null action hides the button, leaving only the message.
		retryButton.setVisibility(retryAction==null? View.GONE : View.VISIBLE);
		retryButton.setOnClickListener(retryAction);
		
		messageView.setText(messageResId);
		return this;
	}
	
    /**
     * The setters only fill in content; visibility changes only through show and hide.
     */
    public void show() {
    	setVisibility(View.VISIBLE);
    }
    
    public void hide() {
    	setVisibility(View.GONE);
    }
    
	/**
	 * Like setRetryAction, with the message as text. Returns this, so show() can follow.
	 */
	public RetryView showMessage(final String message, final OnClickListener retryAction) {
		retryButton.setVisibility(retryAction==null? View.GONE : View.VISIBLE);
		retryButton.setOnClickListener(retryAction);
		
		messageView.setText(message);
		return this;
	}
    
    /**
     * Looks up the children by id once inflation is done, so the layout must contain retry_message
     * and retry_button.
     */
    @Override
    public void onFinishInflate() {
    	messageView = (TextView) findViewById(R.id.retry_message);
    	retryButton = (Button)   findViewById(R.id.retry_button);
    }
}
