/*
 * Supplies a list view with one row per share channel. It reuses a recycled ShareWayView when it
 * is given one, and binds each row to its channel and to the activity's current metas.
 */
package com.lidroid.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.share.share.ShareChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * One ShareWayView per channel in items. The metas are read from the activity when a row is bound,
 * because the activity reads them from its intent after the adapter is made.
 */
public class ShareWayAdapter extends BaseAdapter {

    /**
     * Filled by code in this package; the adapter itself never changes the list. After a change,
     * notifyDataSetChanged must be called so the list view sees the new count.
     */
    final List<ShareChannel> items = new ArrayList<ShareChannel>();

    private final Context context;
    private final ChooseShareWayActivity activity;

    public ShareWayAdapter(Context context, ChooseShareWayActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ShareChannel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView of any other type is not reused, and a fresh ShareWayView is built
        // instead.
        ShareWayView view = convertView instanceof ShareWayView ? (ShareWayView) convertView : new ShareWayView(context);
        view.setShare(items.get(position));
        view.setShareMeta(activity.shareMetas);
        return view;
    }
}
