/*
 * Runs the token fetch and the URL fetch on a background thread. It then loads the resulting page
 * into the activity's web view, or shows a toast, on the main thread. It writes the fetched
 * request token into the activity's token field, where the later access-token step reads it.
 */
package com.lidroid.oauth;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Opens the service's login page. OAuth 1.0 first fetches a request token, which the page address
 * and the later access-token request need; OAuth 2 has none.
 */
class VersionCheckTask extends AsyncTask<Void, Void, String> {

    final OAuthActivity activity;

    final String version;

    VersionCheckTask(OAuthActivity activity, String version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // Only the exact string "1.0" fetches a request token. Any other version leaves
            // activity.token as it was and passes that value on to getAuthorizationUrl.
            if ("1.0".equals(version)) {
                activity.token = activity.service.getRequestToken();
            }
            return activity.service.getAuthorizationUrl(activity.token);
        } catch (Exception e) {
            // Any failure, from either call, becomes null, which onPostExecute turns into the
            // load-failed toast.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String url) {
        if (url != null) {
            activity.webView.loadUrl(url);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
