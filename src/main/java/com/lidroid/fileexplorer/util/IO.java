/*
 * Closes, disconnects and deletes resources while swallowing their exceptions, and copies one
 * stream into another with optional progress reporting.
 */
package com.lidroid.fileexplorer.util;

import com.lidroid.fileexplorer.model.FileBase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class IO {

    /**
     * Returns false only when close threw.
     */
    public static boolean close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    public static void close(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
            }
        }
    }

    public static void delete(File vfsCacheFile) {
        if (vfsCacheFile != null) {
            try {
                vfsCacheFile.delete();
            } catch (Exception e) {
            }
        }
    }
    
    public static boolean transStream(InputStream in, OutputStream out) {
        return transStream(in,out,null);
    }
    
    /**
     * Copies through 128 KB reads and closes both streams, the originals included, through their
     * buffered wrappers. progress receives the running total, so reads of 131072 then 500 bytes
     * report 131072 and then 131572. The loop also stops when the thread is interrupted, and that
     * still returns true.
     */
    public static boolean transStream(InputStream in, OutputStream out,
            FileBase.Progress progress) {
        BufferedInputStream bin = new BufferedInputStream(in);
        BufferedOutputStream bout = new BufferedOutputStream(out);
        int bytes = 0;
        byte[] b = new byte[1024 * 128];
        try {
            int totalNumBytes = 0;
            do {
                bytes = bin.read(b);
                if (bytes > 0) {
                    bout.write(b, 0, bytes);
                    if (progress != null) {
                        totalNumBytes += bytes;
                        progress.processed(totalNumBytes);
                    }
                }
            } while (bytes > 0 && !Thread.currentThread().isInterrupted());
            bout.flush();
        } catch (IOException e) {
            if (progress != null) {
                // -2 marks a failed copy to the progress listener, and false is returned.
                progress.processed(-2);
            }
            return false;
        } finally {
            IO.close(bin);
            IO.close(bout);
        }
        return true;
    }   
}
