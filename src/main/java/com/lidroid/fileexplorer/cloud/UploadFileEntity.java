/*
 * Sends a file as an HTTP entity while counting the bytes written and reporting the running total
 * to an optional listener. The listener can stop the transfer by returning false. Copying goes in
 * 4096-byte chunks, so a 10000-byte file reports 4096, then 8192, then 10000.
 */
package com.lidroid.fileexplorer.cloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.FileEntity;

public class UploadFileEntity extends FileEntity {

    private ProgressListener uploadProgressListener;
    private long fileSize;
    private long uploadedSize;


    public UploadFileEntity(File file, String contentType) {
        super(file, contentType);
        fileSize = file.length();
        uploadedSize = 0;
    }

    public void setUploadProgressListener(ProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {

        if (outputStream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        InputStream inputStream = new FileInputStream(this.file);
        try {
            byte[] tmp = new byte[4096];
            int l;
            while ((l = inputStream.read(tmp)) != -1) {
                outputStream.write(tmp, 0, l);
                uploadedSize += l;
                if (uploadProgressListener != null) {
                    // A false reply breaks out of the loop, but the stream is still flushed and
                    // the file is still closed.
                    if (!uploadProgressListener.notifyProgress(uploadedSize)) {
                        break;
                    }
                }
            }
            outputStream.flush();
        } finally {
            // Closing in finally releases the file even when a write throws.
            inputStream.close();
        }
    }

}
