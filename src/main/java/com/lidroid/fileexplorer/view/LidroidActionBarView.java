/*
 * Linear layout that wraps a single ActionBarView child made in its constructors. setMenu only
 * stores a menu, which is handed to that child on every measure pass.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.widget.ActionBarView;

public class LidroidActionBarView extends LinearLayout {
    private ActionBarView actionBar;
    private com.actionbarsherlock.a.f menu;

    public LidroidActionBarView(Context context) {
        this(context, null);
    }

    /**
     * Every constructor creates actionBar, and onMeasure depends on it.
     */
    public LidroidActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        actionBar = new ActionBarView(context, attrs);
        addView(actionBar);
    }

    public LidroidActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        actionBar = new ActionBarView(context, attrs);
        addView(actionBar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes offered by the parent whatever the spec mode, so this view fills the
        // space it is given regardless of the action bar's own size.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        measureChild(actionBar, widthMeasureSpec, heightMeasureSpec);

        // The menu is handed over during each measure, so a setMenu call reaches the action bar at
        // the next layout pass; until then menu is null.
        actionBar.setMenu(menu, null);

        setMeasuredDimension(widthSize, heightSize);
    }

    public void setMenu(com.actionbarsherlock.a.f menu) {
        this.menu = menu;
    }
}
