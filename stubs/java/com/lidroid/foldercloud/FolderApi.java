/*
 * Each config gets a new FolderOAuthService.
 */
package com.lidroid.foldercloud;

import com.lidroid.oauth.OAuthConfig;
import com.lidroid.oauth.OAuthService;
import com.lidroid.oauth.api.Api;

/**
 * Stand-in for a cloud provider plugin's OAuth entry (see ServiceInfo), loaded by class name.
 */
public class FolderApi implements Api {

    @Override
    public OAuthService createService(OAuthConfig config) {
        return new FolderOAuthService(config);
    }
}
