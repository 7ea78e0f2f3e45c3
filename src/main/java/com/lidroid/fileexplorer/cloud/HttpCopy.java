/*
 * Lets Apache HttpClient send COPY requests that may carry a body; reporting the method name is
 * the only behavior added.
 */
package com.lidroid.fileexplorer.cloud;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

// HTTP request with the COPY method
public class HttpCopy extends HttpEntityEnclosingRequestBase {

    public static final String METHOD_NAME = "COPY";

    public HttpCopy() {
        super();
    }

    public HttpCopy(final String uri) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }

    public HttpCopy(final URI uri) {
        super();
        setURI(uri);
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }

}
