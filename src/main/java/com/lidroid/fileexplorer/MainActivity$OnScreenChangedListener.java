package com.lidroid.fileexplorer;

import android.content.res.Configuration;

/**
 * Called from MainActivity.onConfigurationChanged with the new configuration, after super.
 */
public interface MainActivity$OnScreenChangedListener {
	void onScreenChanged(Configuration newConfig);
}
