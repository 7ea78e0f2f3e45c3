/*
 * A FileNormal for video whose thumbnail comes from the platform ThumbnailUtils at MICRO_KIND
 * size, ignoring the requested width and height; that call returns null when no frame can be
 * extracted.
 */
package com.lidroid.fileexplorer.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.exception.FileOpenException;

public class VideoFile extends FileNormal {
    public VideoFile(Context context, String path) throws FileOpenException {
        super(context, path);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Bitmap getThumbnail(int width, int height) {
        return ThumbnailUtils.createVideoThumbnail(getPath(), MediaStore.Video.Thumbnails.MICRO_KIND);
    }
}
