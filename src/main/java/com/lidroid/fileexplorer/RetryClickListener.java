/*
 * Retry button handler that hides the retry view, shows loading and re-sends only the plugin list
 * request, without reloading the download records.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final PluginLoadTask loadTask;

    RetryClickListener(PluginLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onClick(View view) {
        this.loadTask.fragment.retryView.setVisibility(View.GONE);
        this.loadTask.fragment.showLoading();
        loadTask.requestPlugins(null);
    }
}
