package org.lucasr.smoothie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Stand-in for smoothie's AsyncGridView (smoothie is published only as an AAR): a GridView whose
 * item views go through an ItemManager. getAdapter returns the adapter that was set, not the
 * wrapper.
 */
public class AsyncGridView extends GridView implements AsyncAbsListView {

    private final ItemManaged itemManaged = new ItemManaged(this);

    public AsyncGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(itemManaged);
    }

    @Override
    public void setItemManager(ItemManager itemManager) {
        itemManaged.setItemManager(itemManager);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The super constructor runs before itemManaged is assigned.
        super.setAdapter(itemManaged == null ? adapter : itemManaged.wrapAdapter(adapter));
    }

    @Override
    public ListAdapter getAdapter() {
        return itemManaged == null ? super.getAdapter() : itemManaged.getWrappedAdapter();
    }

    @Override
    public ListAdapter getListAdapter() {
        return getAdapter();
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        itemManaged.onScrollListener = l;
    }

    @Override
    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
    }

    @Override
    public void setScrollListener(ScrollListner scrollListner) {
        itemManaged.scrollListner = scrollListner;
    }

    @Override
    public int getFirstVisibleViewPosition() {
        return getFirstVisiblePosition();
    }

    @Override
    public int getLastVisibleViewPosition() {
        return getLastVisiblePosition();
    }
}
