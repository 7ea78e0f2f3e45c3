/*
 * Decodes image files, including ones reached through FileFactory, into bitmaps small enough for
 * memory, for display through the ImageFetcher pipeline. processBitmap hands each request to
 * decodeFile. decodeFile reads only the bounds first, then has roundSampleSize and
 * computeSampleSize pick a power-of-two or multiple-of-eight sample size under a pixel cap. It
 * then decodes, and rotates the result when needRotate asks for it.
 */
package com.lidroid.fileexplorer.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.util.ImageCache.ImageCacheParams;
import com.lidroid.util.ImageFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FileImageFetcher extends ImageFetcher  {
	private Context context;
	DisplayMetrics displayMetrics = new DisplayMetrics();
	
	public FileImageFetcher(Context context, int imageWidth, int imageHeight, boolean enableDiskCache) {
		super(context, imageWidth, imageHeight);
		
		this.context = context;
		
		// The context must be a FragmentActivity, because the cache is attached through its
		// support fragment manager; any other Context fails this cast.
		FragmentActivity activity = (FragmentActivity) context;
		ImageCacheParams cacheParams = new ImageCacheParams(context, "remot-image");
		cacheParams.diskCacheEnabled = enableDiskCache;
		// Memory caching is switched off, so only the optional disk cache holds decoded results.
		cacheParams.memoryCacheEnabled = false;
		cacheParams.memCacheSize = 1024 * 1024 * 25;
		addImageCache(activity.getSupportFragmentManager(), cacheParams);
		setFadeInTime(150);
		
		displayMetrics = context.getResources().getDisplayMetrics();
	}
	
	/**
	 * Up to 8 the sample size is raised to the next power of two, and above 8 to the next multiple
	 * of 8. For example, 5 becomes 8, 8 stays 8, and 11 becomes 16, because (11+7)/8*8 = 16.
	 */
	private int roundSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfEleventPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfEleventPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }
	
	/**
	 * Two passes over the file: a bounds-only decode reads the dimensions, then a second stream is
	 * opened for the real decode. Any listed failure, including OutOfMemoryError, returns null.
	 */
	private Bitmap decodeFile(String file) {
		Bitmap bitmap = null;
		InputStream is = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true; 
		try {
			FileBase fb = FileFactory.getFileInstance(context, file);
			is = fb.getInputStream();
			if(is == null) {
				return null;
			}
			BitmapFactory.decodeStream(is, null, opts);
			is.close();
			
			// The pixel budget is the smaller of the image's own pixel count and maxPixelCount.
			// For 4000x3000 the budget is 864000, computeSampleSize gives
			// ceil(sqrt(12000000/864000)) = 4, and rounding keeps 4.
			int size = opts.outWidth * opts.outHeight;
			int max = maxPixelCount;
			if(size < max) {
				max = size;
			}
			
			is = fb.getInputStream();
			opts.inSampleSize = roundSampleSize(opts, -1, max);
			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(is, null, opts);
			
			// A result of -1 means no rotation is needed. Otherwise the bitmap is redrawn through
			// a rotation matrix and the unrotated copy is recycled.
			int rotate =  needRotate(file);  
			if(rotate != -1) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotate); 
				Bitmap adjustedBitmap = null;
				if(bitmap != null) {
					adjustedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix,
							false);
					bitmap.recycle();
				}
				bitmap = adjustedBitmap;
			}
		} catch (FileOpenException e) {
			bitmap = null;
		} catch (OutOfMemoryError e) {
			bitmap = null;
		} catch (FileDisallowOperateException e) {
			bitmap = null;
		} catch(IOException e) {
			bitmap = null;
		} finally {
			try {
				if(is != null) {
					is.close();
				}
			}catch (Exception e) {
			}
		}
		return bitmap;
	}
	
	/**
	 * Here w is a minimum side length and h a maximum pixel count, with -1 disabling either one.
	 * With only h set, the result is ceil(sqrt(pixels / h)), and 128 is the upper bound.
	 */
	private int computeSampleSize(BitmapFactory.Options options, int w, int h) {
		double width = options.outWidth;
		double height = options.outHeight;
		int lowerBound = (h == -1) ? 1 : (int) Math.ceil(Math.sqrt(width * height / h));
		int upperBound = (w == -1) ? 128 : (int) Math.min(Math.floor(width / w), Math.floor(height / w));
		if (upperBound >= lowerBound) {
			if ((h == -1) && (w == -1)) {
				lowerBound = 1;
			} else if (w != -1) {
				lowerBound = upperBound;
			}
		}
		return lowerBound;
	}

	
	/**
	 * Keyed by path, so registering a second file with the same path replaces the first.
	 */
	private Map<String, FileBase> fileMap = new HashMap<String, FileBase>();
	public void registerFile(FileBase file){
		fileMap.put(file.getPath(), file);
	}

	@Override
	public void loadImage(Object data, ImageView imageView) {
		super.loadImage(data, imageView);
	}

	/**
	 * The requested width and height are ignored. Output size depends only on the pixel cap in
	 * decodeFile.
	 */
	@Override
	protected Bitmap processBitmap(String data, int imageWidth, int imageHeight) {
		return decodeFile(data);
	}

	/**
	 * Upper limit on the pixels of a decoded bitmap, used by decodeFile to choose the sample size.
	 */
	private int maxPixelCount = 864000;
}
