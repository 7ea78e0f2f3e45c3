/*
 * A LinearLayout with only the two-argument constructor that XML layout inflation uses.
 */
package com.lidroid.fileexplorer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionListView extends LinearLayout {

	public ActionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
