/*
 * Supplies one image cell per relative URL, prefixing a fixed base location and loading through
 * Volley's ImageLoader. A view is inflated, and its holder is built and stored as the view's tag
 * with a placeholder image, only when no recycled view is passed in. Otherwise the recycled view's
 * tag is reused.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.PluginConstant;
import com.lidroid.fileexplorer.view.PluginImageHolder;
import com.lidroid.util.ViewHelper;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private String[] urls;
    private ImageLoader imageLoader;
    public ImageAdapter(Context context, ImageLoader imageLoader, String[] urls) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    /**
     * getItem and getItemId return fixed values, so callers must index the urls array by position
     * themselves.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.page_plugin_image_item, null);
            PluginImageHolder holder = ViewHelper.inject((ViewGroup) view, PluginImageHolder.class);
            holder.image.setDefaultImageResId(R.drawable.placeholder_light);
            view.setTag(holder);
        }

        PluginImageHolder holder = (PluginImageHolder) view.getTag();
        // Runs on every bind, new or recycled, so a reused cell is pointed at this position's
        // image.
        holder.image.setImageUrl(PluginConstant.URL_LOCATION + urls[position], imageLoader);
        return view;
    }


}
