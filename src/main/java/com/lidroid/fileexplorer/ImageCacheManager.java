package com.lidroid.fileexplorer;

import android.content.Context;

import java.io.File;

import uk.co.senab.bitmapcache.a_2;
import uk.co.senab.bitmapcache.b_2;

public class ImageCacheManager {
	
	private static ImageCacheManager instance = null;
	private a_2 cache;
	private LruBitmapCache imageCache;
	private ImageCacheManager(Context context){
		// The directory is created before the builder is given it.
		File cacheFile = new File(context.getCacheDir(), "smoothie");
        cacheFile.mkdirs();
        b_2 builder = new b_2(context);
        builder.b(true).b();
        builder.a(true).a(cacheFile).a(100L * 1024 * 1024);
        cache = builder.a();
        imageCache = new LruBitmapCache();
	}
	
	/**
	 * Only the first call's context builds the instance; later calls return it and ignore their
	 * context.
	 */
	public static ImageCacheManager getInstance(Context context){
		if(instance == null){
			instance = new ImageCacheManager(context);
		}
		return instance;
	}
	
	public a_2 getCache (){
		return cache;
	}

	public LruBitmapCache getImageCache (){
		return imageCache;
	}
}
