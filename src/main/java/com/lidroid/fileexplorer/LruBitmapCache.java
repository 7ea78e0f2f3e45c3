/*
 * Volley image cache backed by an LRU map of bitmaps, limited by their total size in bytes.
 */
package com.lidroid.fileexplorer;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class LruBitmapCache implements ImageCache {

	private LruCache<String, Bitmap> cache;
	
	public LruBitmapCache() {
		int maxSize = 20 * 1024 * 1024;
		
        cache = new LruCache<String, Bitmap>(maxSize){

			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Sizes entries in bytes: a 1024-row bitmap with 4096 row bytes costs 4,194,304,
				// so five such bitmaps fill the 20,971,520 limit.
				return value.getRowBytes() * value.getHeight();
			}
        	
        };
	}
	
	public boolean contains(String key) {
		return cache.get(key) != null;
	}

	@Override
	public Bitmap getBitmap(String key) {
		return cache.get(key);
	}

	@Override
	public void putBitmap(String key, Bitmap value) {
		cache.put(key, value);

	}

}
