/*
 * Shows a long byte count on a ProgressBar whose own range is fixed at 0..SCALE. setMax and
 * setProgress store their long value and call update, which turns the ratio of the two into that
 * range, so either setter may be called first.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar for byte counts of any size: the long values are scaled into the int range of
 * ProgressBar.
 */
public class CapacityProgressBar extends ProgressBar {
    private static final int SCALE = 10000;

    private long max;
    private long progress;

    public CapacityProgressBar(Context context) {
        this(context, null);
    }

    public CapacityProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CapacityProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The base bar's range is set once here; the long max is kept in its own field and only
        // the scaled value reaches the base bar.
        super.setMax(SCALE);
    }

    public void setMax(long max) {
        this.max = max;
        update();
    }

    public void setProgress(long progress) {
        this.progress = progress;
        update();
    }

    private void update() {
        // The product is taken in double, so no long overflows, and progress is clamped to 0..max
        // first; e.g. 3 GiB of 12 GiB gives 2500. A max of zero or below shows an empty bar
        // instead of dividing by zero.
        super.setProgress(max <= 0 ? 0 : (int) (Math.max(0, Math.min(progress, max)) * (double) SCALE / max));
    }
}
