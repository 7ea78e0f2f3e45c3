/*
 * open builds a connection with 15-second timeouts and rejects any status but 200. loadImage hands
 * back the raw body stream, and loadJSON reads the whole body into a JSONArray. Both turn any
 * exception into null.
 */
package com.lidroid.util;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET helpers. Every failure (no network, a status other than 200, bad JSON) gives null.
 */
public class HttpHelper {

    /**
     * In milliseconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 15000;

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        // getResponseCode sends the request and waits for the status line. A non-200 connection is
        // disconnected before the exception is thrown.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException(url + ": " + connection.getResponseCode());
        }
        return connection;
    }

    /**
     * The response body as a stream; the caller closes it.
     */
    public static InputStream loadImage(String url) {
        try {
            // The connection is not disconnected here; closing the returned stream is the only
            // cleanup left to the caller.
            return open(url).getInputStream();
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray loadJSON(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = open(url);
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Ends when read returns -1 at the end of the body.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The body must be a JSON array; a JSON object causes a JSONException, which the catch
            // below turns into null.
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            // The stream and the connection are released on every path, including after a parse
            // error.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
