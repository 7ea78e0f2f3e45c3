/*
 * Gives thumbnails the default image-type icon as their loading placeholder, set in the
 * constructor and kept there.
 */
package com.lidroid.fileexplorer.image;

import android.content.Context;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.ThumbnailsImageFetcher;

public class DefaultThumbnailFetcher extends ThumbnailsImageFetcher {

	public DefaultThumbnailFetcher(Context context, int imageWidth, int imageHeight) {
		super(context, imageWidth, imageHeight);
		setLoadingImage(R.drawable.file_type_image_default);
	}
	
	/**
	 * The resId argument is ignored, so a reset always puts back the same default icon.
	 */
	@Override
	public void resetLoadingImage(int resId) {
		setLoadingImage(R.drawable.file_type_image_default);
	}
}
