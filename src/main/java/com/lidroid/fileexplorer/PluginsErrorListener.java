/*
 * Volley error callback for the plugin list request; any failure shows the load task's retry
 * action.
 */
package com.lidroid.fileexplorer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PluginsErrorListener implements Response.ErrorListener {

    final PluginLoadTask loadTask;

    PluginsErrorListener(PluginLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        loadTask.showRetry();
    }
}
