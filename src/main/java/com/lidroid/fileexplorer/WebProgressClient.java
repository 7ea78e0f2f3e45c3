/*
 * Shows the fragment's progress bar while a page loads and hides it once progress reaches 100.
 */
package com.lidroid.fileexplorer;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient {
    final WebViewFragment fragment;

    WebProgressClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any value below 100, including 0, keeps the bar visible, so it reappears with each new
        // load.
        if (newProgress >= 100)
            fragment.progressBar.setVisibility(View.GONE);
        else
            fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
