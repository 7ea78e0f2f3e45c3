/*
 * Builds bitmaps for list and grid items in two passes over each image: decodeBounds reads only
 * the size, sampleSize picks a power-of-two reduction, and decode reads the pixels, so the stream
 * is opened twice. The fixed-size path centre-crops to width x height. The ThumbOptions path first
 * gets options from createBitmapOptions, then decodes and scales to realWidth x realHeight,
 * keeping the aspect ratio. APK icons come from PackageManager rather than the stream.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import com.lidroid.fileexplorer.model.FileBase;

import java.io.InputStream;

/**
 * Thumbnails for the file lists. Images are read through FileBase.getInputStream, so entries inside
 * archives work too; every failure gives null.
 */
public class ThumbnailUtil {

	/**
	 * Decode options for one image: inSampleSize is chosen for the target width, and realWidth /
	 * realHeight are the size the thumbnail is shown at.
	 */
	public static class ThumbOptions extends BitmapFactory.Options {
		public int realWidth;
		public int realHeight;
	}

	/**
	 * Reads only the bounds. Returns null when the entry is not a decodable image.
	 */
	private static BitmapFactory.Options decodeBounds(FileBase file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		InputStream in = null;
		try {
			in = file.getInputStream();
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (Exception e) {
			return null;
		} finally {
			IO.close(in);
		}
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return null;
		}
		return bounds;
	}

	/**
	 * The largest power of two that keeps both sides at or above the wanted size.
	 */
	private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		int sample = 1;
		if (reqWidth <= 0 || reqHeight <= 0) {
			return sample;
		}
		// Example: a 4000 x 3000 image wanted at 200 x 200 doubles to 8 (500 x 375), because 16
		// would make the height 187, which is under 200. A wanted size at or below zero skips
		// sampling.
		while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		return sample;
	}

	private static Bitmap decode(FileBase file, BitmapFactory.Options options) {
		InputStream in = null;
		try {
			in = file.getInputStream();
			return BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			return null;
		} catch (OutOfMemoryError e) {
			return null;
		} finally {
			IO.close(in);
		}
	}

	/**
	 * A width x height thumbnail, centre-cropped from the image.
	 */
	public static Bitmap createImageThumbnails(FileBase file, int width, int height) {
		BitmapFactory.Options bounds = decodeBounds(file);
		if (bounds == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
		Bitmap bitmap = decode(file, options);
		if (bitmap == null) {
			return null;
		}
		// extractThumbnail scales the image so it covers the box and crops the overflow evenly;
		// OPTIONS_RECYCLE_INPUT frees the decoded bitmap.
		return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	/**
	 * Decodes with the options from createBitmapOptions and scales to their real size.
	 */
	public static Bitmap createImageThumbnails(FileBase file, ThumbOptions options) {
		if (options == null || options.realWidth <= 0 || options.realHeight <= 0) {
			return null;
		}
		Bitmap bitmap = decode(file, options);
		if (bitmap == null) {
			return null;
		}
		// Returned as is when sampling already hit the exact size, which avoids a copy.
		if (bitmap.getWidth() == options.realWidth && bitmap.getHeight() == options.realHeight) {
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, options.realWidth, options.realHeight, true);
		// createScaledBitmap may hand back the same bitmap, so only a separate source is recycled.
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/**
	 * The icon of an APK file that is not installed, drawn at width x height.
	 */
	public static Bitmap createApkThumbnails(Context context, FileBase file, int width, int height) {
		try {
			PackageManager pm = context.getPackageManager();
			String path = file.getPath();
			PackageInfo info = pm.getPackageArchiveInfo(path, 0);
			if (info == null || info.applicationInfo == null) {
				return null;
			}
			ApplicationInfo appInfo = info.applicationInfo;
			// An uninstalled APK has no source paths; pointing them at the file lets loadIcon read
			// the icon from it.
			appInfo.sourceDir = path;
			appInfo.publicSourceDir = path;
			Drawable icon = appInfo.loadIcon(pm);
			if (icon == null) {
				return null;
			}
			// The icon is stretched to the box, whatever its own aspect ratio.
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			icon.setBounds(0, 0, width, height);
			icon.draw(canvas);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Options for showing the image at the given width: the height keeps the aspect ratio. An entry
	 * that is no image gets a square.
	 */
	public static ThumbOptions createBitmapOptions(FileBase file, int width) {
		ThumbOptions options = new ThumbOptions();
		BitmapFactory.Options bounds = decodeBounds(file);
		options.realWidth = width;
		if (bounds == null) {
			options.realHeight = width;
			return options;
		}
		// The long product avoids int overflow: an image 3000 wide and 4000 high, shown at width
		// 300, gives 400. A result under 1, as from a very wide image, is raised to 1.
		options.realHeight = (int) ((long) bounds.outHeight * width / bounds.outWidth);
		if (options.realHeight <= 0) {
			options.realHeight = 1;
		}
		// The sample size aims at the display size, so the decoded bitmap stays at or above it and
		// createImageThumbnails scales it down.
		options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, options.realWidth, options.realHeight);
		return options;
	}
}
