package org.lucasr.smoothie;

import android.view.View;
import android.widget.ListAdapter;

/**
 * Stand-in for smoothie's AsyncAbsListView (smoothie is published only as an AAR): a list-like view
 * whose adapter goes through an ItemManager.
 */
public interface AsyncAbsListView {

    /** Told which item the user selected; the stand-in views do not report selection. */
    interface ItemSelectedListener {
    }

    /** Told about the view's scrolling. */
    interface ScrollListner {
        void onScroll(View view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    void setItemManager(ItemManager itemManager);

    ListAdapter getListAdapter();

    void setListAdapter(ListAdapter adapter);

    void setItemSelectedListener(ItemSelectedListener itemSelectedListener);

    void setScrollListener(ScrollListner scrollListner);

    int getFirstVisibleViewPosition();

    int getLastVisibleViewPosition();
}
