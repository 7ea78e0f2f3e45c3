package com.lidroid.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the phone's camera (a device). It films one picture: the image file named by the
 * system property "lidroid.camera.picture". Its preview frames are that picture in NV21, the
 * preview format of Android cameras (a luminance plane, then interleaved V and U at half size),
 * each given on the looper of the thread that opened the camera. With no picture there is no
 * camera, and open throws.
 */
public final class CameraDevice {

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private final Bitmap picture;
    private final byte[] frame;
    private final int width;
    private final int height;
    private final Handler handler;
    private boolean previewing;

    private CameraDevice(Bitmap picture) {
        this.picture = picture;
        width = picture.getWidth() & ~1;
        height = picture.getHeight() & ~1;
        frame = toNv21(picture, width, height);
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public static CameraDevice open() throws IOException {
        String path = System.getProperty("lidroid.camera.picture");
        if (path == null) {
            throw new IOException("No camera");
        }
        Bitmap picture;
        FileInputStream in = new FileInputStream(path);
        try {
            picture = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (picture == null || picture.getWidth() < 2 || picture.getHeight() < 2) {
            throw new IOException("Camera cannot read " + path);
        }
        return new CameraDevice(picture);
    }

    /** Shows the picture on the surface, when the surface can be drawn on. */
    public void setPreviewDisplay(SurfaceHolder holder) {
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(picture, 0, 0, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** The next frame goes to callback once; nothing comes while the preview is stopped. */
    public void setOneShotPreviewCallback(final PreviewCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (previewing) {
                    callback.onPreviewFrame(frame.clone(), width, height);
                }
            }
        });
    }

    public void release() {
        stopPreview();
    }

    private static byte[] toNv21(Bitmap picture, int width, int height) {
        int[] argb = new int[width * height];
        picture.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                nv21[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    nv21[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }
}
