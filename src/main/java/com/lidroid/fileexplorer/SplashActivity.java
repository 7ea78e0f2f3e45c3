/*
 * Splash screen that runs startup work on two background threads and then opens MainActivity.
 * onCreate creates a main-thread Handler, starts pluginTask and cloudTask, and sets
 * PluginRegistryApp.enabled. Each task reports through onTaskFinished, and when the shared counter
 * reaches requiredTasks a SplashDelayTask is posted to the main thread. startMainActivity forwards
 * the launch intent's extras, including any "processor_key", to MainActivity and finishes the
 * splash. The init and start helpers fill the static PluginRegistryApp registries and start
 * services, and they are non-private so other classes holding this activity can run them.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.actionbarsherlock.app.SherlockActivity;
import com.baidu.android.pushservice.PushManager;
import com.lidroid.fileexplorer.cloud.CloudPluginRegistry;
import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.fileexplorer.http.LidroidHttpd;
import com.lidroid.fileexplorer.service.FileService;
import com.lidroid.fileexplorer.util.CategoryFactory;
import com.lidroid.fileexplorer.util.CloudFactory;
import com.lidroid.fileexplorer.util.CompressedFileFactory;
import com.lidroid.fileexplorer.util.EventBus;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.SdcardUtils;
import com.lidroid.fileexplorer.util.SystemFileFactory;
import com.lidroid.fileexplorer.util.TypedFileFactory;
import com.lidroid.plugin.PluginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashActivity extends SherlockActivity {
	
	/**
	 * Must equal the number of threads started in onCreate that call onTaskFinished, or the main
	 * screen never opens.
	 */
	private static int requiredTasks = 2;
	
	/**
	 * Atomic because both threads increment it, so exactly one call sees the final count.
	 */
	private AtomicInteger completedTasks = new AtomicInteger(0);
	private Handler handler;
	
	private Runnable pluginTask = new SplashInitTask(this);
	private Runnable cloudTask = new SplashLoadTask(this);
	
	// The main screen is opened once all background tasks have finished.
	final void onTaskFinished() {
		// addAndGet returns the new value, so of two callers one sees 1 and the other sees 2 and
		// posts; the post runs on the thread that created handler in onCreate.
		if (completedTasks.addAndGet(1) == requiredTasks) {
			handler.post(new SplashDelayTask(this));
		}
	}
	
	final void startMainActivity() {
		try {
			Intent intent = getIntent();
			Intent main = new Intent(SplashActivity.this, MainActivity.class);
			String processor = intent.getStringExtra("processor_key");
			if (processor != null) {
				main.putExtra("processor_key", processor);
			}
			if (intent.getExtras() != null) {
				// All extras are copied as well, so the main screen gets everything the splash was
				// launched with; any exception is swallowed and leaves the splash open.
				main.putExtras(intent.getExtras());
			}
			SplashActivity.this.startActivity(main);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			SplashActivity.this.finish();
		} catch (Exception ignore) {
		}
	}
	
	final void initPlugins() {
		PluginManager manager = PluginManager.createInstance(this, EventBus.getDefault());
		manager.findPlugins();
		PluginRegistryApp.setPlugins(manager.getPlugins());
	}
	
	final void initCloudServices() {
		List<CloudServiceInfo> cloudServiceList = CloudPluginRegistry.getInstance(this).findPlugins();
		// Clearing first means a rerun replaces the list instead of appending duplicates.
		PluginRegistryApp.getCloudServices().clear();
		PluginRegistryApp.setCloudServices(cloudServiceList);
	}

	final void initSdcards() {
		// Cleared before refilling so running this twice does not duplicate storage paths.
		PluginRegistryApp.getStoragePaths().clear();
		for (String sdcard : SdcardUtils.getSdcards(this)) {
			PluginRegistryApp.addStoragePath(sdcard);
		}
	}

	final void registerFileFactories() {
		FileFactory.registerFactory(new CategoryFactory());
		FileFactory.registerFactory(new TypedFileFactory());
		FileFactory.registerFactory(new CompressedFileFactory());
		FileFactory.registerFactory(new CloudFactory());
		FileFactory.registerFactory(new SystemFileFactory());
	}
	
	final void startFileService() {
		startService(new Intent(getApplicationContext(), FileService.class));
	}
	
	final void initPush() {
		PushManager.startWork(getApplicationContext(), 0, "YOUR_PUSH_API_KEY");
		List<String> tags = new ArrayList<String>();
		// The device's country code is registered as the push tag.
		tags.add(Locale.getDefault().getCountry());
		PushManager.setTags(getApplicationContext(), tags);
	}

	protected void startHttpServer() {
		startService(new Intent(this, LidroidHttpd.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the threads start so onTaskFinished always has a handler to post to.
		handler = new Handler();
		
		setContentView(R.layout.splash);
		
		new Thread(pluginTask).start();
		new Thread(cloudTask).start();
		
		// Set right after the threads start, so it is already true while they are still running.
		PluginRegistryApp.enabled = true;
	}
	
}
