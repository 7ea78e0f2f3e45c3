/*
 * WebViewClient for the forum fragment that holds back network images until a page has loaded and
 * keeps link clicks inside the same WebView.
 */
package com.lidroid.fileexplorer;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ForumWebViewClient extends WebViewClient {
    final WebViewFragment fragment;

    ForumWebViewClient(WebViewFragment webViewFragment) {
        super();
        fragment = webViewFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.webView.getSettings().setBlockNetworkImage(false);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.webView.getSettings().setBlockNetworkImage(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation in this view instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
