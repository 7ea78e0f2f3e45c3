/*
 * Click handler that hides the detail activity's retry view and calls loadDetail again, so
 * pressing it reissues the detail load.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class PluginDetailDismissListener implements View.OnClickListener {
    final PluginDetailActivity activity;

    PluginDetailDismissListener(PluginDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryView.setVisibility(View.GONE);
        activity.loadDetail();
    }

}
