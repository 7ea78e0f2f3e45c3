/*
 * Contract for the OAuth flow: request token, authorization URL, then access token from request
 * token and verifier.
 */
package com.lidroid.oauth;

public interface OAuthService {

    Token getRequestToken();

    String getAuthorizationUrl(Token requestToken);

    Token getAccessToken(Token requestToken, Verifier verifier);

    Token getAccessToken(Token requestToken, Verifier verifier, RequestTuner tuner);

    String getVersion();
}
