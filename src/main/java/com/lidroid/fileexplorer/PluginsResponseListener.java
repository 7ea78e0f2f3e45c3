/*
 * Volley success callback that parses the plugin list, works out each item's appCondition from
 * installed packages and download records, and passes the response to the load task. Any
 * exception, including a null data list hit during iteration, shows retry instead.
 */
package com.lidroid.fileexplorer;

import com.android.volley.Response;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.util.JsonHelper;

import org.json.JSONObject;

class PluginsResponseListener implements Response.Listener<JSONObject> {

    final PluginLoadTask loadTask;

    PluginsResponseListener(PluginLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    public void handleResponse(JSONObject jsonObject) {
        try {
            PluginsResponse response = JsonHelper.parse(jsonObject, PluginsResponse.class);
            for (PluginsResponse.Data data : response.data) {
                this.loadTask.fragment.updateAppCondition(data);
            }
            loadTask.onPluginsLoaded(response);
        } catch (Exception e) {
            loadTask.showRetry();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }

}
