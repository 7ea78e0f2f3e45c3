/*
 * A Request that also carries OAuth protocol parameters in a separate map, accepting only names
 * that start with "oauth_" or are exactly "scope".
 */
package com.lidroid.oauth;

import java.util.HashMap;
import java.util.Map;

public class OAuthRequest extends Request {
    private static final String OAUTH_PREFIX = "oauth_";

    private Map<String, String> oauthParameters;

    private String checkParameterName(String name) {
        // "oauth_token" passes, while "token" throws an IllegalArgumentException.
        if (name.startsWith(OAUTH_PREFIX) || name.equals("scope")) {
            return name;
        } else {
            throw new IllegalArgumentException("wrong oauth parameter");
        }
    }

    public OAuthRequest(Verb verb, String url) {
        super(verb, url);
        this.oauthParameters = new HashMap<String, String>();
    }

    public void addOAuthParameter(String key, String value) {
        // A repeated key replaces the earlier value; the getter below returns this same map, so
        // changes made through it affect the request.
        this.oauthParameters.put(this.checkParameterName(key), value);
    }

    public Map<String, String> getOauthParameters() {
        return oauthParameters;
    }
}
