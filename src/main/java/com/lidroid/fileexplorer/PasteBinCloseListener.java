/*
 * Click handler that finishes the given PasteBinActivity, whichever view was clicked.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class PasteBinCloseListener implements View.OnClickListener {
    final PasteBinActivity activity;

    PasteBinCloseListener(PasteBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
