/*
 * Percent-encodes and decodes text as UTF-8. decode passes straight to URLDecoder, while encode
 * runs URLEncoder and then rewrites its form-style output through a fixed replacement table,
 * turning it into strict percent-encoding.
 */
package com.lidroid.oauth;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class OAuthEncoder {

    private static String CHARSET = "UTF-8";

    private static final Map<String, String> REPLACEMENTS;

    static {
        // Maps URLEncoder's output to percent form: a space, which it writes as "+", becomes %20,
        // a bare "*" becomes %2A and %7E goes back to "~"; no value contains another key, so the
        // HashMap's iteration order does not change the result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("*", "%2A");
        map.put("+", "%20");
        map.put("%7E", "~");
        REPLACEMENTS = Collections.unmodifiableMap(map);
    }

    private static String applyReplacement(String buffer, Map.Entry<String, String> replacement) {
        // Pattern.quote is needed because "*" and "+" are regex metacharacters; the replacement
        // values hold no "$" or backslash.
        return buffer.replaceAll(Pattern.quote(replacement.getKey()), replacement.getValue());
    }

    /**
     * Decodes a URL-encoded string
     * 
     * @param encoded
     * @return decoded string
     */
    public static String decode(String encoded) {
        if (null == encoded) {
            throw new IllegalArgumentException("encoded string can not be null");
        }
        try {
            // URLDecoder turns "+" into a space, so it also accepts the form-style encoding.
            return URLDecoder.decode(encoded, CHARSET);
        } catch (UnsupportedEncodingException uee) {
            throw new EncodingException("Charset not supported");
        }
    }

    /**
     * Percent encode a string according to the RFC 3986
     * 
     * @param plain
     * @return encoded string
     */
    public static String encode(String plain) {
        if (null == plain) {
            throw new IllegalArgumentException("encode string can not be null");
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(plain, CHARSET);
        } catch (UnsupportedEncodingException uee) {
            throw new EncodingException("Charset not supported");
        }
        for (Map.Entry<String, String> replacement : REPLACEMENTS.entrySet()) {
            // Example: "a b*~" gives "a+b*%7E" from URLEncoder, then "a%20b%2A~"; a literal "+" in
            // the input was already encoded as %2B, so it is untouched here.
            encoded = applyReplacement(encoded, replacement);
        }
        return encoded;
    }
}
