package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central): an image to share. It is written to a
 * file in the cache, so the send chooser can hand it on; null when it cannot be written.
 */
public class UMImage {

    private File file;

    public UMImage(Context context, Bitmap bitmap) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, "umeng_share_image.jpg");
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } finally {
                stream.close();
            }
            file = out;
        } catch (IOException e) {
            file = null;
        }
    }

    public File getFile() {
        return file;
    }
}
