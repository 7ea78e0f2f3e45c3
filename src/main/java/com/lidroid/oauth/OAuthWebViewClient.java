/*
 * Watches the login WebView's navigation and checks each address the page tries to load against
 * the configured callback. Other addresses load normally; the callback address is taken over and
 * never loaded.
 */
package com.lidroid.oauth;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the login page for the service's callback address. The verifier it carries
 * (oauth_verifier, or code for OAuth 2) is traded for the access token; a callback without one
 * (the user refused) closes the login as cancelled.
 */
class OAuthWebViewClient extends WebViewClient {

    final OAuthActivity activity;

    OAuthWebViewClient(OAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String callback = activity.oauthConfig == null ? null : activity.oauthConfig.getCallback();
        // Before a config is set, or when it has no callback, every page loads in the WebView. The
        // check is a plain prefix match on the address text.
        if (callback == null || !url.startsWith(callback)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter("oauth_verifier");
        // oauth_verifier is tried first, so when both parameters are present, code is ignored.
        if (value == null) {
            value = uri.getQueryParameter("code");
        }
        if (value != null) {
            activity.requestAccessToken(activity.token, new Verifier(value));
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
        // Returning true keeps the WebView from loading the callback address, whether a verifier
        // was found or the login was cancelled.
        return true;
    }
}
