/*
 * Volley error callback that answers any failed detail request by having the PluginDetailActivity
 * show its retry state.
 */
package com.lidroid.fileexplorer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PluginDetailErrorListener implements Response.ErrorListener {
    final PluginDetailActivity activity;

    PluginDetailErrorListener(PluginDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showRetry();
    }
}
