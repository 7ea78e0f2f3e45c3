package com.lidroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.IOException;

/**
 * ImageWorker for local image files: the data is a path, decoded and sampled down to about the
 * requested size. Subclasses override processBitmap(String, int, int) for other sources.
 */
public class ImageFetcher extends ImageWorker {
    protected int mImageWidth;
    protected int mImageHeight;

    public ImageFetcher(Context context, int imageWidth, int imageHeight) {
        super(context);
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    /**
     * Loads data into the view at the size given to the constructor.
     */
    public void loadImage(Object data, ImageView imageView) {
        loadImage(data, imageView, mImageWidth, mImageHeight);
    }

    @Override
    protected Bitmap processBitmap(Object data, int width, int height) {
        return processBitmap(String.valueOf(data), width, height);
    }

    /**
     * Decodes the file at path; a size of 0 or less keeps the full size.
     */
    protected Bitmap processBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sampleSize * 2) >= width
                    && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The clockwise rotation in degrees (90, 180 or 270) that the file's EXIF orientation asks
     * for, or -1 when none is needed or the file has no readable EXIF data.
     */
    public int needRotate(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return -1;
            }
        } catch (IOException e) {
            return -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
