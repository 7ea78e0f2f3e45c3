/*
 * Uploads either from a stream of known size or from a file, reporting progress and returning a
 * boolean result.
 */
package com.lidroid.fileexplorer.cloud;

import java.io.File;
import java.io.InputStream;

public interface Uploader {
    boolean upload(final InputStream inputStream, long fileSize, String fileName, ProgressListener progressListener);

    boolean upload(File file, String fileName, ProgressListener progressListener);
}
