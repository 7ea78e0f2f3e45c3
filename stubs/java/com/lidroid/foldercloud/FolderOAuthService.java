package com.lidroid.foldercloud;

import com.lidroid.oauth.OAuthConfig;
import com.lidroid.oauth.OAuthService;
import com.lidroid.oauth.RequestTuner;
import com.lidroid.oauth.Token;
import com.lidroid.oauth.Verifier;

/**
 * Stand-in for a cloud provider's OAuth 2 login (see FolderDrive): the login page sends the
 * user's name back as the code, and the access token is a new token the drive issues to that
 * user.
 */
class FolderOAuthService implements OAuthService {

    private final OAuthConfig config;

    FolderOAuthService(OAuthConfig config) {
        this.config = config;
    }

    @Override
    public Token getRequestToken() {
        // OAuth 2: there is no request token.
        return null;
    }

    @Override
    public String getAuthorizationUrl(Token requestToken) {
        return FolderDrive.loginPage(config.getCallback(), config.getApiKey());
    }

    @Override
    public Token getAccessToken(Token requestToken, Verifier verifier) {
        String token = FolderDrive.issueToken(verifier.getValue());
        return token == null ? null : new Token(token, null);
    }

    @Override
    public Token getAccessToken(Token requestToken, Verifier verifier, RequestTuner tuner) {
        return getAccessToken(requestToken, verifier);
    }

    @Override
    public String getVersion() {
        return "2.0";
    }
}
