/*
 * Click handler that finishes the given PluginDetailActivity, whichever view was clicked.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class PluginDetailCloseListener implements View.OnClickListener {
    final PluginDetailActivity activity;

    PluginDetailCloseListener(PluginDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
