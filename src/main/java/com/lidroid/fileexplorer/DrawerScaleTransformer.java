/*
 * Scales a view uniformly by the ratio it is given, from three quarters of its size up to full
 * size.
 */
package com.lidroid.fileexplorer;

import android.annotation.SuppressLint;
import android.view.View;

class DrawerScaleTransformer implements net.simonvt.menudrawer.u {
    final MainActivity activity;

    DrawerScaleTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void a(View renderView, float openRatio) {
        // The scale grows linearly: openRatio 0 gives 0.75, 0.5 gives 0.875 and 1 gives 1.0.
        float scale = (float) (0.75 + openRatio * 0.25);
        renderView.setScaleX(scale);
        renderView.setScaleY(scale);
    }
}
