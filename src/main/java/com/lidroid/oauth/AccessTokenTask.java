/*
 * Exchanges the verifier for the access token and then closes the OAuthActivity with the result.
 * doInBackground calls the activity's service off the main thread; onPostExecute sets the result
 * and finishes the activity on the main thread.
 */
package com.lidroid.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Trades the verifier for the access token and ends the login: RESULT_OK with the token under
 * EXTRA_ACCESS_TOKEN, or RESULT_CANCELED when the service refuses.
 */
class AccessTokenTask extends AsyncTask<Void, Void, Token> {

    final OAuthActivity activity;

    final Token requestToken;

    final Verifier verifier;

    AccessTokenTask(OAuthActivity activity, Token requestToken, Verifier verifier) {
        this.activity = activity;
        this.requestToken = requestToken;
        this.verifier = verifier;
    }

    @Override
    protected Token doInBackground(Void... params) {
        try {
            return activity.service.getAccessToken(requestToken, verifier);
        } catch (Exception e) {
            // Any failure becomes null, which onPostExecute reports as cancelled, so no exception
            // reaches the caller.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Token accessToken) {
        if (accessToken != null) {
            // The token travels as an Intent extra, so Token must be one of the types putExtra
            // accepts, such as Serializable or Parcelable.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(OAuthActivity.EXTRA_ACCESS_TOKEN, accessToken));
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        // finish runs in both cases, so the login screen always closes once the exchange ends.
        activity.finish();
    }
}
