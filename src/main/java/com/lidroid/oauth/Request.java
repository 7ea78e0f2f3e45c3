/*
 * Pairs an HTTP verb with a URL; both fields are final and set once by the constructor.
 */
package com.lidroid.oauth;

/**
 * An HTTP request to a service's API: its method and address.
 */
public class Request {

    private final Verb verb;

    private final String url;

    public Request(Verb verb, String url) {
        this.verb = verb;
        this.url = url;
    }
}
