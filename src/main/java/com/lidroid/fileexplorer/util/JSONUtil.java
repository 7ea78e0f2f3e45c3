/*
 * Fetches a URL with an HTTP GET and parses the response body as a JSON object. getJSON calls
 * fetchUrl, which builds a client with fixed timeouts and hands it to executeGet. executeGet runs
 * the request and reads the whole body as UTF-8 text through readEntity. Failures of the request
 * itself leave as an unchecked rethrow, while read errors inside readEntity are only logged.
 */
package com.lidroid.fileexplorer.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    private static final String TAG = "JSONUtil";
    // Configuration for http Connection ...
    // Timeout (milliseconds) to get a connection from the manager.
    private final static long connManagerTimeout = 10000;
    // Timeout (milliseconds) to connect to host.
    private final static int connectionTimeout = 50000;
    // Timeout (milliseconds) to wait for data.
    private final static int socketTimeout = 50000;

    protected static String fetchUrl(String url) {
        HttpParams httpParams = new BasicHttpParams();
        ConnManagerParams.setTimeout(httpParams, connManagerTimeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeout);
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        String str = executeGet(url, client);
        return str;
    }

    protected static String executeGet(String url, DefaultHttpClient client) {
        HttpGet getMethod = new HttpGet(url);// Prepare a request object
        try {
            try {
                // Execute the method.
                HttpResponse response = client.execute(getMethod);
                response.getStatusLine().getStatusCode();
                return readEntity(response.getEntity());
            } catch (Exception e) {
                // Any failure, checked ones included, is wrapped in a new Exception and rethrown
                // through sneakyThrow, so callers see it without a throws clause; the finally
                // block still aborts the request to release its connection.
                throw JSONUtil.<RuntimeException>sneakyThrow(new Exception(e));
            }
        } finally {
            getMethod.abort();
        }
    }

    protected static String readEntity(HttpEntity entity) {
        InputStreamReader instreamreader;
        // The Content-Length sizes both the buffer and the read chunk; -1 for an unknown length
        // falls back to 10000 characters.
        int length = (int) entity.getContentLength();
        if (length < 0) {
            length = 10000;
        }
        StringBuffer sb = new StringBuffer(length);
        try {
            instreamreader = new InputStreamReader(entity.getContent(), "UTF-8");
            char tmp[] = new char[length];
            int count;
            while ((count = instreamreader.read(tmp, 0, length - 1)) > 0) {
                sb.append(tmp, 0, count);
            }
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, ex.getMessage());
        } catch (IllegalStateException ex) {
            Log.e(TAG, ex.getMessage());
        } catch (IOException ex) {
            Log.e(TAG, ex.getMessage());
        }

        // After a logged read error this returns the text gathered so far, possibly empty, and an
        // empty result makes getJSON throw JSONException.
        return sb.toString();
    }

    public static JSONObject getJSON(String url) throws JSONException {
        return new JSONObject(JSONUtil.fetchUrl(url));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as is; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
