/*
 * Each implementation builds the OAuthService for its own service from the given configuration.
 */
package com.lidroid.oauth.api;

import com.lidroid.oauth.OAuthConfig;
import com.lidroid.oauth.OAuthService;

/**
 * A service's OAuth entry, loaded by class name with a public no-argument constructor.
 */
public interface Api {

    OAuthService createService(OAuthConfig config);
}
