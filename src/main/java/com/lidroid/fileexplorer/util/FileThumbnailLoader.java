/*
 * Supplies file thumbnails to the smoothie ItemLoader. loadItem checks the BitmapLruCache by path,
 * otherwise asks the file for a 100x100 thumbnail and caches it. loadItemFromMemory checks only
 * the memory layer, and displayItem puts the result on a FileItemView.
 */
package com.lidroid.fileexplorer.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Adapter;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.view.FileItemView;

import org.lucasr.smoothie.ItemLoader;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

public class FileThumbnailLoader extends ItemLoader<FileBase, CacheableBitmapDrawable> {

    private BitmapLruCache cache;

    public FileThumbnailLoader(BitmapLruCache cache) {
        this.cache = cache;
    }

    @Override
    public void displayItem(View view, CacheableBitmapDrawable drawable, boolean b) {
        // A null drawable, as for directories or files without a thumbnail, leaves the view's
        // current image unchanged.
        if(view instanceof FileItemView && drawable != null){
            ((FileItemView)view).getFileImageView().setImageDrawable(drawable);
        }
    }

    @Override
    public FileBase getItemParams(Adapter adapter, int i) {
        return (FileBase)adapter.getItem(i);
    }

    @Override
    public CacheableBitmapDrawable loadItem(FileBase base) {
        if(base.isDirectory()){
            return null;
        }
        CacheableBitmapDrawable drawable = cache.get(base.getPath());
        if(drawable == null){
            Bitmap bitmap = base.getThumbnail(100, 100);
            if(bitmap != null){
                drawable = cache.put(base.getPath(), bitmap);
            }
        }
        return drawable;
    }

    @Override
    public CacheableBitmapDrawable loadItemFromMemory(FileBase base) {
        // A null path returns null without touching the cache.
        return base.getPath() == null ? null : cache.getFromMemoryCache(base.getPath());
    }
}
