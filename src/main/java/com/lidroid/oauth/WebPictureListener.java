/*
 * Listens for redraws of the web view and moves input focus to it.
 */
package com.lidroid.oauth;

import android.graphics.Picture;
import android.webkit.WebView;

/**
 * Once the login page has drawn, gives the web view the focus so its fields take typing.
 */
@SuppressWarnings("deprecation")
class WebPictureListener implements WebView.PictureListener {

    final OAuthActivity activity;

    WebPictureListener(OAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewPicture(WebView view, Picture picture) {
        // This runs on every new picture; the check skips the focus request once the view already
        // holds focus.
        if (!view.hasFocus()) {
            view.requestFocus();
        }
    }
}
