package com.lidroid.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer laid over the camera preview of a scan screen.
 */
public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
