package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central): hands out the share service.
 */
public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService();
    }
}
