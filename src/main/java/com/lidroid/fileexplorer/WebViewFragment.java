/*
 * Forum screen that builds a WebView in code, adds it to the container found in
 * onCreateContentView and loads a start page in onActivityCreated. onCreateContentView returns
 * null and only looks up the container and the progress bar, so it must run before
 * onActivityCreated adds the WebView. back() lets the WebView take back presses while it has
 * history.
 */
package com.lidroid.fileexplorer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class WebViewFragment extends BaseContentFragment {

    WebView webView;
    View progressBar;
    private LinearLayout container;

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {
        webView = new WebView(getActivity());
        // File access and JavaScript are on, and the wide viewport with overview mode fits wide
        // pages to the screen width.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new ForumWebViewClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));

        return webView;
    }

    @Override
    public boolean back() {
        boolean isHandle = false;
        // Index 0 is the first page, so there back() returns false and the back press goes to the
        // caller.
        if (webView.canGoBack() && webView
                .copyBackForwardList().getCurrentIndex() != 0) {
            webView.goBackOrForward(-1);
            isHandle = true;
        }
        return isHandle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleIcon(R.drawable.title_forum);
        getActionList().setVisibility(View.GONE);
        setTitle(R.string.forum_fragment_title);

        webView = createWebView();
        container.addView(webView);
        webView.loadUrl("http://forum.example/");

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        container = (LinearLayout) root.findViewById(R.id.fl_container);
        progressBar = root.findViewById(R.id.pb_webview);
        return null;
    }

}
