/*
 * Volley success callback for the plugin detail request. It hides the loading and retry views and
 * parses the JSON into a PluginDetailResponse. It then shows the detail, or shows the retry state
 * when the result is null or parsing fails.
 */
package com.lidroid.fileexplorer;

import android.view.View;

import com.android.volley.Response;
import com.lidroid.fileexplorer.model.PluginDetailResponse;
import com.lidroid.util.JsonHelper;

import org.json.JSONObject;

class PluginDetailResponseListener implements Response.Listener<JSONObject> {
    final PluginDetailActivity activity;

    PluginDetailResponseListener(PluginDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JSONObject jsonObject) {
        // Both views are hidden first, so the outcome chosen below alone decides what is shown.
        activity.loadingView.setVisibility(View.GONE);
        activity.retryView.setVisibility(View.GONE);
        PluginDetailResponse response = null;
        try {
            response = JsonHelper.parse(jsonObject, PluginDetailResponse.class);
            if (response == null) {
                activity.showRetry();
            } else {
                activity.showDetail(response);
            }
        } catch (JsonHelper.ParseException e) {
            activity.showRetry();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
