/*
 * Decides whether a touch stays with a ViewPager: only a pager inside the current container
 * fragment's view that is not at the edge being swiped towards returns true, and any other view
 * returns false.
 */
package com.lidroid.fileexplorer;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainDrawerTouchFilter implements net.simonvt.menudrawer.aj {
    final MainActivity activity;

    MainDrawerTouchFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(View view, float direction, float x, float y) {
        boolean isHorizontalTouched = false;
        if (view instanceof ViewPager) {
            boolean res = false;
            // A pager counts only when its id is found in the view of the fragment now in
            // R.id.container.
            res = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getView().findViewById(view.getId()) != null;
            if (!res)
                isHorizontalTouched = false;
            else {
                // With three pages, cur 0 and a direction above 0 gives false, while cur 1 gives
                // true in either direction.
                int cur = ((ViewPager) view).getCurrentItem();
                int max = ((ViewPager) view).getAdapter().getCount();
                // the pager keeps the touch unless it is already at the edge being swiped towards
                isHorizontalTouched = !((cur == 0 && direction > 0) || (cur == max - 1 && direction < 0));
            }
        }
        return isHorizontalTouched;
    }
}
