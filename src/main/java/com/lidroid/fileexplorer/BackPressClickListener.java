/*
 * Click listener that turns any click on its view into the activity's back press.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final MainActivity activity;

    BackPressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
