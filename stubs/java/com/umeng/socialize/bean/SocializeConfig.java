package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central): the share board's settings. The send
 * chooser of the stand-in lists the apps on the phone, so the platform choices change nothing, and
 * no platform signs in, so there is no SSO handler.
 */
public class SocializeConfig {

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    public void closeQQZoneSso() {
    }

    public void closeSinaSSo() {
    }

    public void closeTencentWBSso() {
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
    }

    public void supportQQPlatform(Activity activity, String url) {
    }

    public void supportAppPlatform(Activity activity, SHARE_MEDIA platform, String label, boolean showOnBoard) {
    }
}
