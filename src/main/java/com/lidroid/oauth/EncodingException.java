/*
 * Carries only a message; no cause is kept.
 */
package com.lidroid.oauth;

/**
 * Unchecked, so OAuthEncoder's callers need not declare it.
 */
public class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }
}
