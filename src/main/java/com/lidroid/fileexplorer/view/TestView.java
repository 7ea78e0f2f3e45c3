/*
 * Plain LinearLayout subclass with no behaviour of its own; its constructors only pass their
 * arguments on, so it can be built in code or from XML.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TestView extends LinearLayout {

	public TestView(Context context) {
		super(context);
	}

	public TestView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TestView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
