/*
 * Android service that runs a NanoHTTPD server for as long as the service lives. onCreate starts
 * the server on a loopback port chosen by the system and publishes that port in the static field.
 * onDestroy stops the server and resets the field to 0. Each request's path is resolved through
 * FileFactory into a FileBase, and files that refuse HTTP serving are turned away. Allowed files
 * are streamed from an optional byte offset taken from a Range header.
 */
package com.lidroid.fileexplorer.http;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.FileFactory;

import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Local HTTP server for files that can't be handed to another app as a path (entries inside
 * archives, cloud files). It listens on 127.0.0.1 only, on a free port kept in {@link #port}, and
 * serves only the files whose canServAsHttp() allows it.
 */
public class LidroidHttpd extends Service {

    private static final String TAG = "LidroidHttpd";

    /**
     * The port the server listens on; 0 while it is stopped.
     */
    public static int port;

    private Server server;

    @Override
    public void onCreate() {
        super.onCreate();
        server = new Server();
        try {
            // The true argument runs the listener as a daemon thread. On failure, server is set to
            // null so onDestroy skips stop, and port keeps its earlier value.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            port = server.getListeningPort();
        } catch (IOException e) {
            Log.e(TAG, "cannot start", e);
            server = null;
        }
    }

    @Override
    public void onDestroy() {
        if (server != null) {
            server.stop();
            server = null;
        }
        port = 0;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started and stopped.
        return null;
    }

    class Server extends NanoHTTPD {

        Server() {
            // Port 0 lets the system pick a free port; onCreate reads the chosen one back through
            // getListeningPort.
            super("127.0.0.1", 0);
        }

        /**
         * The URL path is the file's whole path, URL-encoded into one segment (see
         * FileUtil.openViaHttp). A "Range: bytes=N-" request is answered from offset N.
         */
        @Override
        public Response serve(IHTTPSession session) {
            // Strips the leading '/' from the request URI to get the path handed to FileFactory.
            String path = session.getUri().substring(1);
            try {
                FileBase file = FileFactory.getFileInstance(LidroidHttpd.this, path);
                if (!file.canServAsHttp()) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT,
                            path + " is not served");
                }
                long size = file.size();
                long offset = 0;
                String range = session.getHeaders().get("range");
                if (range != null && range.startsWith("bytes=")) {
                    // For "bytes=500-" this takes "500". For "bytes=-500" the start is empty and
                    // the reply begins at 0. Any end value after '-' is ignored, so the reply
                    // always runs to the end of the file.
                    String start = range.substring("bytes=".length(), range.indexOf('-')).trim();
                    if (start.length() > 0) {
                        // Clamped to size, so an offset past the end gives an empty body: size 100
                        // with "bytes=150-" gives offset 100 and length 0.
                        offset = Math.min(Long.parseLong(start), size);
                    }
                }
                InputStream in = file.getInputStream(offset);
                // The length is what remains after the offset: size 1000 and offset 400 send 600
                // bytes with 206 Partial Content, while offset 0 sends the whole file with 200 OK.
                Response response = newFixedLengthResponse(offset > 0 ? Response.Status.PARTIAL_CONTENT
                        : Response.Status.OK, file.getMimeType(), in, size - offset);
                response.addHeader("Accept-Ranges", "bytes");
                if (offset > 0) {
                    // Reports the range from the offset to the last byte, e.g. "bytes
                    // 400-999/1000" for the example above.
                    response.addHeader("Content-Range", "bytes " + offset + "-" + (size - 1) + "/" + size);
                }
                return response;
            } catch (Exception e) {
                Log.w(TAG, "cannot serve " + path, e);
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, path + " not found");
            }
        }
    }
}
