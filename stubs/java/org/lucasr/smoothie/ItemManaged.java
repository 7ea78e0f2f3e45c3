/*
 * Wraps a list view's adapter in a pass-through WrapperListAdapter whose getView hands each
 * non-null item view to the ItemManager, if one is set, and relays scroll events to the plain and
 * Async scroll listeners. It keeps the unwrapped adapter for getWrappedAdapter, and wrapping null
 * gives null.
 */
package org.lucasr.smoothie;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Stand-in for smoothie's ItemManaged (smoothie is published only as an AAR): wraps a view's adapter
 * so that every item view it hands out goes to the view's ItemManager, and passes the view's
 * scrolling on to its scroll listeners.
 */
public final class ItemManaged implements AbsListView.OnScrollListener {

    private ItemManager itemManager;
    private ListAdapter wrappedAdapter;
    AbsListView.OnScrollListener onScrollListener;
    AsyncAbsListView.ScrollListner scrollListner;

    public ItemManaged(AsyncAbsListView view) {
    }

    public void setItemManager(ItemManager itemManager) {
        this.itemManager = itemManager;
    }

    /**
     * The adapter given to wrapAdapter, unwrapped.
     */
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public ListAdapter wrapAdapter(ListAdapter adapter) {
        wrappedAdapter = adapter;
        return adapter == null ? null : new ManagedAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (scrollListner != null) {
            scrollListner.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private final class ManagedAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        ManagedAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = adapter.getView(position, convertView, parent);
            if (itemManager != null && itemView != null) {
                itemManager.loadItem(itemView, adapter, position);
            }
            return itemView;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
