/*
 * Lays out an indeterminate spinner beside one line of text. init resets the line to the search
 * tip, and setFindText replaces it with a match's name.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

/**
 * The running search's dialog: a spinner and the name of the last match.
 */
public class SearchProgressView extends LinearLayout {
    private final TextView findText;

    public SearchProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, used around the view and as the gap between the spinner and the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        // Indeterminate: the bar shows activity, not an amount.
        progressBar.setIndeterminate(true);
        addView(progressBar);
        findText = new TextView(context);
        findText.setPadding(padding, 0, 0, 0);
        addView(findText);
    }

    /**
     * Shows that the search has started and nothing is found yet.
     */
    public void init() {
        findText.setText(R.string.search_search_tip);
    }

    public void setFindText(String name) {
        // Replaces the tip or the previous name, so only the latest name shows.
        findText.setText(name);
    }
}
