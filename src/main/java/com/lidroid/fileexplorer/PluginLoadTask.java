/*
 * Two-stage loader for the plugin list. doInBackground reads every PluginDownloadRecord from the
 * database into the fragment's pluginRecords, and onPostExecute, on the main thread, then queues a
 * Volley GET for page 1 of the plugin list. Results flow through PluginsResponseListener to
 * onPluginsLoaded, and errors flow through PluginsErrorListener to showRetry, whose button
 * re-sends only the network request. The records are loaded first because updateAppCondition
 * consults them when the response is handled.
 */
package com.lidroid.fileexplorer;

import android.database.Cursor;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lidroid.db.DAO;
import com.lidroid.fileexplorer.adapter.PluginAdapter;
import com.lidroid.fileexplorer.model.PluginDownloadRecord;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.util.DAOpenHelper;
import com.lidroid.fileexplorer.util.PluginConstant;

import java.util.ArrayList;

class PluginLoadTask extends AsyncTask<Void, Void, Void> {

    final PluginListFragment fragment;

    PluginLoadTask(PluginListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.fragment.showLoading();
    }

    void showRetry() {
        fragment.retryView.setRetryAction(R.string.file_list_error_please_retry,
                new RetryClickListener(this)).show();
    }

    /**
     * A new list is assigned before the query, so a database failure leaves an empty list rather
     * than older records, and any exception is swallowed. On an empty cursor one of the two
     * position checks ends the loop at once.
     */
    protected Void loadRecords(Void... objects) {
        try {
            this.fragment.pluginRecords = new ArrayList<PluginDownloadRecord>();
            Cursor cursor = DAO.select(DAOpenHelper.getInstance(this.fragment.getActivity())
                            .getReadableDatabase(),
                    PluginDownloadRecord.class, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isBeforeFirst() && !cursor.isAfterLast()) {
                    this.fragment.pluginRecords.add(
                            DAO.fromCursor(cursor, PluginDownloadRecord.class));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Clears the loading state before it looks at the result; a missing or empty data list shows
     * the retry action instead of installing an adapter.
     */
    public void onPluginsLoaded(PluginsResponse response) {
        this.fragment.loading = false;
        this.fragment.hideLoading();
        try {
            if (response != null && response.data != null && response.data.size() > 0) {
                this.fragment.adapter = new PluginAdapter(this.fragment.getActivity(), response,
                        this.fragment);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            } else {
                showRetry();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing once the task is cancelled. The URL is the base location, the plugins path, the
     * sdk/lang suffix and "&page=1"; the page number is always 1.
     */
    protected void requestPlugins(Void continuation) {

        if (!isCancelled()) {
            JsonObjectRequest paymentsRequest = new JsonObjectRequest(Request.Method.GET,
                    PluginConstant.URL_LOCATION + "/api/v1.0/plugins/" + this.fragment.getQuerySuffix() + "&page=" + 1, (org.json.JSONObject) null,
                    new PluginsResponseListener(this), new PluginsErrorListener(this));

            this.fragment.requestQueue.add(paymentsRequest);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadRecords(params);
    }

    /**
     * Runs on the main thread only when the task was not cancelled, so the request is queued after
     * the records are in place.
     */
    @Override
    protected void onPostExecute(Void requestPlugins) {
        requestPlugins(requestPlugins);
    }
}
