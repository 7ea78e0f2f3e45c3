/*
 * Lets Apache HttpClient send MOVE requests that may carry a body; reporting the method name is
 * the only behavior added.
 */
package com.lidroid.fileexplorer.cloud;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

// HTTP request with the MOVE method
public class HttpMove extends HttpEntityEnclosingRequestBase {
    public static final String METHOD_NAME = "MOVE";

    public HttpMove() {
        super();
    }

    public HttpMove(final String uri) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }

    public HttpMove(final URI uri) {
        super();
        setURI(uri);
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }

}
