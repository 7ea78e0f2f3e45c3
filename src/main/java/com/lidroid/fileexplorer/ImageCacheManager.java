/*
 * Lazily created, process-wide holder for two image caches: a memory-plus-disk bitmap cache and a
 * 20 MB in-memory cache used by Volley.
 */
package com.lidroid.fileexplorer;

import android.content.Context;

import java.io.File;

import uk.co.senab.bitmapcache.BitmapLruCache;

public class ImageCacheManager {
	
	private static ImageCacheManager instance = null;
	private BitmapLruCache cache;
	private LruBitmapCache imageCache;
	private ImageCacheManager(Context context){
		File cacheFile = new File(context.getCacheDir(), "smoothie");
        cacheFile.mkdirs();
        BitmapLruCache.Builder builder = new BitmapLruCache.Builder(context);
        builder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
        // The disk cache is capped at 100 MB (100 × 1024 × 1024 bytes) in the cache subfolder
        // created above.
        builder.setDiskCacheEnabled(true).setDiskCacheLocation(cacheFile).setDiskCacheMaxSize(100L * 1024 * 1024);
        cache = builder.build();
        imageCache = new LruBitmapCache();
	}
	
	public static ImageCacheManager getInstance(Context context){
		// The first caller's context builds the instance; contexts passed later are ignored.
		if(instance == null){
			instance = new ImageCacheManager(context);
		}
		return instance;
	}
	
	public BitmapLruCache getCache (){
		return cache;
	}

	public LruBitmapCache getImageCache (){
		return imageCache;
	}
}
