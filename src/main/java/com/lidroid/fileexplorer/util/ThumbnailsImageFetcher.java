/*
 * Connects ImageFetcher to the file model: processBitmap resolves the path through FileFactory and
 * asks the resulting FileBase for a thumbnail at the requested size.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.util.ImageFetcher;

/**
 * Loads the thumbnail of a file path into an ImageView, at the size given to the constructor; the
 * thumbnail comes from the file itself (FileBase.getThumbnail), so entries in archives work too.
 */
public class ThumbnailsImageFetcher extends ImageFetcher {
	private Context context;

	public ThumbnailsImageFetcher(Context context, int imageWidth, int imageHeight) {
		super(context, imageWidth, imageHeight);
		this.context = context;
	}

	/**
	 * The image shown while a thumbnail loads.
	 */
	public void resetLoadingImage(int resId) {
		setLoadingImage(resId);
	}

	@Override
	protected Bitmap processBitmap(String path, int width, int height) {
		try {
			// A path that no factory can open gives null instead of an exception.
			return FileFactory.getFileInstance(context, path).getThumbnail(width, height);
		} catch (FileOpenException e) {
			return null;
		}
	}
}
