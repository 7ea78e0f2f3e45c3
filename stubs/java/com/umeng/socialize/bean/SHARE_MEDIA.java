package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central): the platforms the app names.
 */
public enum SHARE_MEDIA {
    SMS, FACEBOOK, GOOGLEPLUS, TWITTER
}
