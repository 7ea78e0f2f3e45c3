/*
 * Menu inflater bound to a given context; Fragment builds one over the plugin context.
 */
package com.lidroid.plugin.app;

import android.content.Context;

import com.actionbarsherlock.view.MenuInflater;

public class FragmentMenuInflater extends MenuInflater {
    public FragmentMenuInflater(Context context) {
        super(context);
    }
}
