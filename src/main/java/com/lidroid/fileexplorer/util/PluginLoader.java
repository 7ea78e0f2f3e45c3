/*
 * Loads plugin icons for list rows through smoothie's ItemLoader steps. getItemParams derives each
 * row's icon URL, and loadItemFromMemory tries the bitmap cache's memory level. loadItem falls
 * back to the full cache and then the network. displayItem puts the result on the row's holder.
 * Fetched icons are kept in the BitmapLruCache passed to the constructor.
 */
package com.lidroid.fileexplorer.util;

import android.view.View;
import android.widget.Adapter;

import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.view.PluginItemHolder;
import com.lidroid.util.LogUtils;

import org.lucasr.smoothie.ItemLoader;

import java.io.InputStream;
import java.net.URL;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * ItemLoader for the plugin list: each row's parameter is its icon's address on the plugin server
 * (none for section headers), each result the icon, kept in the bitmap cache.
 */
public class PluginLoader extends ItemLoader {
    final BitmapLruCache imageCache;

    public PluginLoader(BitmapLruCache imageCache) {
        this.imageCache = imageCache;
    }

    @Override
    public Object getItemParams(Adapter adapter, int position) {
        PluginsResponse.Data data = (PluginsResponse.Data) adapter.getItem(position);
        if (data.icon == null) {
            return null;
        }
        // The icon path is appended as it is, so it must begin with '/': "/icons/a.png" becomes
        // the base URL followed by that path.
        return PluginConstant.URL_LOCATION + data.icon;
    }

    /**
     * Null when the icon can't be fetched; the row keeps its image then.
     */
    @Override
    public Object loadItem(Object url) {
        // The cache is asked first; only a miss opens a network connection.
        CacheableBitmapDrawable bmp = this.imageCache.get((String) url);
        if (bmp == null) {
            InputStream in = null;
            try {
                in = new URL((String) url).openStream();
                // put reads the stream into the cache and returns the drawable it stores; the
                // stream is closed in finally either way.
                bmp = this.imageCache.put((String) url, in);
            } catch (Exception e) {
                LogUtils.e("PluginLoader", "icon %s: %s", url, e);
            } finally {
                try {
                    if (in != null) in.close();
                } catch (Exception e) {
                }
            }
        }
        return bmp;
    }

    @Override
    public Object loadItemFromMemory(Object url) {
        return this.imageCache.getFromMemoryCache((String) url);
    }

    @Override
    public void displayItem(View view, Object bmp, boolean fromMemory) {
        PluginItemHolder holder = (PluginItemHolder) view.getTag();
        // The casts assume the row's tag is a PluginItemHolder and the loaded item is a
        // CacheableBitmapDrawable.
        holder.iconView.setImageDrawable((CacheableBitmapDrawable) bmp);
    }
}
