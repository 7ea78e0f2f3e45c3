/*
 * Shows the details of one plugin, fetched as JSON from the plugin server. onCreate builds the
 * action bar, registers a package add/remove receiver, injects views and sets up a Volley queue
 * whose ImageLoader shares the app-wide bitmap cache. It reads the plugin id and appCondition from
 * the launch intent and then calls loadDetail. showDetail fills the detail holder, the screenshot
 * strip and the icon, and showRetry shows the retry panel; both, like restartWithProcessor, are
 * non-private so other classes holding this activity can drive it. Tapping a screenshot opens
 * PluginImagesActivity at that index, and onDestroy unregisters the receiver and stops the queue.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lidroid.annotation.Inject;
import com.lidroid.fileexplorer.adapter.ImageAdapter;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.model.PluginDetailResponse;
import com.lidroid.fileexplorer.util.PluginConstant;
import com.lidroid.fileexplorer.view.HorizontalListView;
import com.lidroid.fileexplorer.view.PluginDetailHolder;
import com.lidroid.fileexplorer.widget.BreadcrumbView;
import com.lidroid.fileexplorer.widget.RetryView;
import com.lidroid.util.ViewHelper;

import java.util.Locale;

public class PluginDetailActivity extends FullscreenActivity implements OnItemClickListener {
	
	@Inject(id = R.id.horizontal_list)
	private HorizontalListView horizontalList;
	/**
	 * Not annotated; onCreate fills it by injecting PluginDetailHolder from the window's decor
	 * view after the annotated fields are injected.
	 */
	PluginDetailHolder detailView;
	@Inject(id = R.id.detail_loading_layout)
	View loadingView;
	@Inject(id = R.id.retry_panel)
	RetryView retryView;
	
	RequestQueue requestQueue;
	private LruBitmapCache imageCache;
	private ImageLoader imageLoader;
	
	PluginDetailResponse.PluginDetailData detailData;
	/**
	 * Kept from the last response so onItemClick can hand the full URL array to the image viewer.
	 */
	private String[] images;
	private int pluginId;
	/**
	 * Defaults to 3 when the launch intent lacks the "appCondition" extra, and is passed unchanged
	 * to the holder's bind.
	 */
	private int appCondition;
	private PackageChangeReceiver packageReceiver;
	
	/**
	 * Package broadcasts carry a "package:" data URI, so the filter needs the "package" data
	 * scheme or it would match none of them; the receiver must be unregistered in onDestroy.
	 */
	private void registerPackageReceiver(Context context) {
		packageReceiver = new PackageChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		context.registerReceiver(packageReceiver, filter);
	}
	
	/**
	 * Needs imageLoader from onCreate; the icon URL is URL_LOCATION plus the relative icon path,
	 * and the app icon is used both as the placeholder and as the error image.
	 */
	void showDetail(PluginDetailResponse response) {
		detailData = response.data;
		detailView.bind(detailData, this, appCondition);
		
		images = detailData.images;
		ImageAdapter adapter = new ImageAdapter(this, imageLoader, detailData.images);
		horizontalList.setAdapter(adapter);
		horizontalList.setOnItemClickListener(this);
		
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(detailView.icon,
				R.drawable.icon, R.drawable.icon);
		imageLoader.get(PluginConstant.URL_LOCATION + detailData.plugin.icon, listener);
	}

	/**
	 * Finishes this screen and the main content activity, then restarts at SplashActivity;
	 * SplashActivity.startMainActivity forwards the "processor_key" extra to MainActivity.
	 */
	void restartWithProcessor(String processor) {
		PluginDetailActivity.this.finish();
		MainContentManager.getInstance().getActivity().finish();
		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtra("processor_key", processor);
		startActivity(intent);
	}

	/**
	 * For pluginId 42 and a device country of "US" the URL is URL_LOCATION +
	 * "/api/v1.0/plugin/?id=42&lang=US"; the lang value is the country code, and a missing id
	 * extra sends id=-1.
	 */
	final void loadDetail() {
		loadingView.setVisibility(View.VISIBLE);
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				PluginConstant.URL_LOCATION + "/api/v1.0/plugin/?id=" + pluginId + "&lang="
						+ Locale.getDefault().getCountry(), (org.json.JSONObject) null, new PluginDetailResponseListener(this),
				new PluginDetailErrorListener(this));
		requestQueue.add(request);
	}
	
	/**
	 * Replaces the standard action bar with a custom view: title shown, breadcrumb hidden, and the
	 * home icon turned into a back button wired to PluginDetailCloseListener.
	 */
	private void setupActionBar() {
		LayoutInflater inflator = LayoutInflater.from(this);
		LinearLayout layout = (LinearLayout) inflator.inflate(R.layout.actionbar_common, null);
		
		TextView titleView = (TextView) layout.findViewById(R.id.action_bar_title);
		titleView.setVisibility(View.VISIBLE);
		BreadcrumbView bread = (BreadcrumbView) layout.findViewById(R.id.breadcrum);
		bread.setVisibility(View.GONE);
		ImageView homeView = (ImageView) layout.findViewById(R.id.home);
		homeView.setOnClickListener(new PluginDetailCloseListener(this));
		homeView.setBackgroundResource(R.drawable.common_image_button);
		
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		getSupportActionBar().setCustomView(layout, params);
		// All built-in home, title and logo elements are turned off so only the custom view shows.
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		homeView.setImageResource(R.drawable.common_back_btn_selector);
		titleView.setText(R.string.plugin_title);
	}

	public void showRetry() {
		retryView.setRetryAction(R.string.plugin_detail_retry, new PluginDetailDismissListener(this)).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ViewHelper.inject, which resolves the annotated view ids
		// in it.
		setContentView(R.layout.plugin_detail_activity);
		setupActionBar();
		registerPackageReceiver(this);

		ViewHelper.inject(this);
		retryView.setVisibility(View.GONE);
		detailView = ViewHelper.inject((ViewGroup) getWindow().getDecorView(), PluginDetailHolder.class);
		
		imageCache = ImageCacheManager.getInstance(this).getImageCache();
		// The queue and loader must exist before loadDetail runs at the end of this method.
		requestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(requestQueue, imageCache);
		
		Intent intent = getIntent();
		if (intent != null) {
			pluginId = intent.getIntExtra("id", -1);
			appCondition = intent.getIntExtra("appCondition", 3);
		}
		loadDetail();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(packageReceiver);
		requestQueue.stop();
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, PluginImagesActivity.class);
		intent.putExtra("images", images);
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Volley's cancelAll(Object) cancels queued requests whose tag equals this activity.
		requestQueue.cancelAll(this);
	}
	
}
