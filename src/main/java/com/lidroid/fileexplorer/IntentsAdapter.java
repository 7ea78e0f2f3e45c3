/*
 * List adapter for IntentsActivity that shows the icon and label of each resolved activity,
 * putting those named in IntentsActivity.internalActivities first.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class IntentsAdapter extends BaseAdapter {

    private Context context;
    private List<ResolveInfo> items;
    final IntentsActivity intentsActivity;

    IntentsAdapter(IntentsActivity intentsActivity, Context context, List data) {
        this.intentsActivity = intentsActivity;
        this.context = context;
        this.items = new ArrayList<ResolveInfo>();
        if (data != null) {
            // Each internal entry is inserted at index 0, so those come first in reverse input
            // order while the rest keep theirs; [A internal, X, B internal] becomes [B, A, X].
            // null data leaves the list empty.
            List<String> names = Arrays.asList(IntentsActivity.internalActivities);
            for (Object o : data) {
                if (names.contains(((ResolveInfo) o).activityInfo.name))
                    items.add(0, (ResolveInfo) o);
                else
                    items.add((ResolveInfo) o);
            }
        }
    }

    public ResolveInfo getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v = view;
        // Reuses the recycled row when one is given; icon and label are loaded again through the
        // activity's packageManager on every call.
        if (v == null) v = LayoutInflater.from(context).inflate(R.layout.intents_activity_item, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.picture_view);
        TextView textView = (TextView) v.findViewById(R.id.name_view);
        imageView.setImageDrawable(items.get(position).loadIcon(intentsActivity.packageManager));
        textView.setText(items.get(position).loadLabel(intentsActivity.packageManager));
        return v;
    }
}
