package com.lidroid.zxing;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.lidroid.zxing.view.ViewfinderView;

/**
 * A screen that scans codes: it shows the viewfinder and gets each decoded code.
 */
public interface ZXingWindow {

    ViewfinderView getViewfinderView();

    Handler getHandler();

    /**
     * Called on the main thread with the code and a greyscale picture of the frame it was read from.
     */
    void handleSuccessDecode(Result obj, Bitmap barcode);
}
