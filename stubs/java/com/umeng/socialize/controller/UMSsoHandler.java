package com.umeng.socialize.controller;

import android.content.Intent;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central): a platform's single sign-on callback.
 * The stand-in signs in to no platform, so none exists.
 */
public interface UMSsoHandler {

    void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
