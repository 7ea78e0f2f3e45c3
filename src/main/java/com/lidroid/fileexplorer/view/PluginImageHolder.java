/*
 * Holds the NetworkImageView that @Inject ties to the image id.
 */
package com.lidroid.fileexplorer.view;

import com.android.volley.toolbox.NetworkImageView;
import com.lidroid.annotation.Inject;
import com.lidroid.fileexplorer.R;

public class PluginImageHolder {

	@Inject(id = R.id.image)
	public   NetworkImageView image;

}
