/*
 * Wraps the callback value as an immutable string, which getValue returns unchanged.
 */
package com.lidroid.oauth;

/**
 * The value the login page hands back on the callback (oauth_verifier, or code for OAuth 2).
 */
public class Verifier {

    private final String value;

    public Verifier(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
