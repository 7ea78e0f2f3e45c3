/*
 * Shortens a URL by sending it to a web shortening service in one HTTP GET and returning the
 * url_short value from the first object of the JSON array reply. Any failure yields null,
 * including a network error, a reply that is not an array, or an empty array.
 */
package com.lidroid.fileexplorer.cloud;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class ShortUrl {

    private ShortUrl() {
    }

    /**
     * Joins the lines without their line breaks and decodes the bytes with the platform default
     * charset.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer buffer = new StringBuffer();
        String line = "";
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }
        return buffer.toString();
    }

    private static final String shortenUrlFormat = "http://api.t.sina.com.cn/short_url/shorten.json?source=YOUR_APP_KEY&url_long=%s";

    public static String getShortUrl(String url) {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = null;
        // The long URL is percent-encoded so that characters such as & and ? inside it stay within
        // the url_long parameter.
        get = new HttpGet(String.format(shortenUrlFormat, URLEncoder.encode(url)));
        try {
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            String result = readStream(entity.getContent());
            JSONArray json = new JSONArray(result);
            // optString returns an empty string, not null, when the key is absent.
            return json.getJSONObject(0).optString("url_short");
        } catch (Exception e) {
            return null;
        }
    }
}
