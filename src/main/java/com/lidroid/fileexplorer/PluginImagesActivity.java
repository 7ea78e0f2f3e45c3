/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the "images" extra, opening
 * at the "position" extra (default 0). It builds its own Volley queue on the application context,
 * shares the app-wide bitmap cache through an ImageLoader that ImagePagerAdapter uses, and stops
 * the queue in onDestroy.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.actionbarsherlock.app.SherlockActivity;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lidroid.annotation.Inject;
import com.lidroid.fileexplorer.adapter.ImagePagerAdapter;
import com.lidroid.util.ViewHelper;

public class PluginImagesActivity extends SherlockActivity {
	
	private LruBitmapCache imageCache;
	private ImageLoader imageLoader;
	private RequestQueue requestQueue;
	
	@Inject(id = R.id.pager)
	private ViewPager pager;
	private ImagePagerAdapter imagesAdapter;
	
	private String[] images;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen window flag is set before setContentView so the layout is laid out
		// without the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.plugin_images_activity);
		
		ViewHelper.inject(this);
		
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		imageCache = ImageCacheManager.getInstance(this).getImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		
		Intent intent = getIntent();
		images = intent.getStringArrayExtra("images");
		int position = intent.getIntExtra("position", 0);
		
		imagesAdapter = new ImagePagerAdapter(this, images, imageLoader);
		// Using the image count as the offscreen limit keeps every page alive; with 5 images,
		// pages up to 5 away stay built, so swiping back never reloads an image.
		pager.setOffscreenPageLimit(images.length);
		pager.setAdapter(imagesAdapter);
		pager.setCurrentItem(position);
	}
	
	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

}
