/*
 * Supplies thumbnails to a smoothie ItemLoader for the flow-grid cells. getItemParams turns a
 * position into its FileBase, and loadItemFromMemory tries the in-memory cache. loadItem falls
 * back to the cache's full lookup, and otherwise builds a thumbnail and stores it. displayItem
 * then puts the result into the cell's GridItemHolder. Thumbnail building uses the ThumbOptions
 * that FileGridFlowAdapter.bindView stored on the file with setTag2, so a file must have been
 * bound before it is loaded.
 */
package com.lidroid.fileexplorer.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.Adapter;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.ThumbnailUtil;

import org.lucasr.smoothie.ItemLoader;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

    public class FileItemLoader extends ItemLoader {
        final BitmapLruCache imageCache;

        public FileItemLoader(BitmapLruCache imageCache) {
            this.imageCache = imageCache;

        } 
        
        /**
         * The adapter's items must be FileBase, otherwise the cast throws.
         */
        public FileBase getItemAt(Adapter adapter, int position) {
            return (FileBase) adapter.getItem(position);
        }

        public CacheableBitmapDrawable getCachedBitmap(FileBase f) {
            return this.imageCache.getFromMemoryCache(f.getPath());
        }

        public void displayBitmap(View view, CacheableBitmapDrawable bmp, boolean fromMemory) {

            GridItemHolder holder = (GridItemHolder) view.getTag();
            // A null bitmap leaves the cell's current drawable in place.
            if (bmp != null) {
                if(fromMemory) {
                    holder.thumbnail.setImageDrawable(bmp);
                } else {
                    // 非内存加载时以渐变方式显示
                    BitmapDrawable emptyDrawable = new BitmapDrawable(view.getResources());
                    // Fades from an empty drawable to the bitmap over 200 ms, while memory hits
                    // are shown at once.
                    TransitionDrawable d = new TransitionDrawable(new Drawable[]{emptyDrawable, bmp});
                    holder.thumbnail.setImageDrawable(d);
                    d.startTransition(200);
                }
            }

        }

        public CacheableBitmapDrawable loadBitmap(FileBase fsi) {
            // Cache keys are file paths, the same keys that bindView and getCachedBitmap use.
            CacheableBitmapDrawable bmp = this.imageCache.get(fsi.getPath());
            if (bmp == null) {
                // put returns the cache's drawable wrapping the new thumbnail, and that drawable
                // becomes the result.
                bmp = this.imageCache.put(fsi.getPath(), ThumbnailUtil.createImageThumbnails(fsi,
                        (ThumbnailUtil.ThumbOptions) fsi.getTag2()));

            }
            return bmp;
        }

        @Override
        public Object getItemParams(Adapter adapter, int position) {
            return this.getItemAt(adapter, position);
        }

        @Override
        public Object loadItem(Object arg1) {

            return this.loadBitmap((FileBase) arg1);
        }

        @Override
        public Object loadItemFromMemory(Object arg1) {

            return this.getCachedBitmap((FileBase) arg1);
        }

        @Override
        public void displayItem(View arg1, Object arg2, boolean arg3) {

            this.displayBitmap(arg1, (CacheableBitmapDrawable) arg2, arg3);
        }
    }
