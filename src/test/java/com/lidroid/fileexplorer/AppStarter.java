package com.lidroid.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.lidroid.fileexplorer.service.FileService;
import com.lidroid.foldercloud.PluginInstaller;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Test support: starts the app in its Robolectric host as the launcher icon does, doing only the
 * host's part (the phone's storage, creating the services the app starts, binding FileService).
 */
public final class AppStarter {

	private AppStarter() {
	}

	/**
	 * Makes storage the phone's external storage, runs the splash until it starts the main screen,
	 * then builds MainActivity from that intent and waits until its first screen has loaded.
	 */
	public static MainActivity start(File storage) throws Exception {
		return start(storage, null);
	}

	/**
	 * As start(storage), launching the splash with the given intent (e.g. a notification's).
	 */
	public static MainActivity start(File storage, Intent launch) throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication host = shadowOf(app);
		// The phone's installed cloud provider plugin (stand-in), found by the splash.
		PluginInstaller.install(app);
		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		Intent main = null;
		for (int i = 0; main == null && i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			main = host.getNextStartedActivity();
			if (main == null) {
				Thread.sleep(10);
			}
		}
		if (main == null) {
			throw new IllegalStateException("The splash did not start the main screen");
		}
		for (Intent started; (started = host.getNextStartedService()) != null;) {
			Class<?> type = Class.forName(started.getComponent().getClassName());
			ServiceController<? extends Service> service = Robolectric.buildService(type.asSubclass(Service.class), started);
			service.create().startCommand(0, 1);
			if (type == FileService.class) {
				host.setComponentNameAndServiceForBindService(new ComponentName(app, FileService.class),
						service.get().onBind(started));
			}
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		settle();
		// Lets the drawer's first-run peek pass.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		settle();
		return activity;
	}

	/**
	 * Runs the main looper until it and the AsyncTask threads have been quiet for a while.
	 */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0, i = 0; quiet < 10 && i < 1000; i++) {
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && tasks.getActiveCount() == 0
					&& tasks.getQueue().isEmpty();
			shadowOf(Looper.getMainLooper()).idle();
			quiet = idle ? quiet + 1 : 0;
			Thread.sleep(10);
		}
	}

	/**
	 * Opens the navigation drawer and taps its entry with the given id (an R.id.menu_* id or a
	 * storage entry), then waits for the screen it opens.
	 */
	public static void openDrawerItem(MainActivity activity, int itemId) throws InterruptedException {
		activity.menuDrawer.j();
		ListView menu = activity.menuView.getNavMenuView();
		for (int position = 0; position < menu.getCount(); position++) {
			if (menu.getItemIdAtPosition(position) == itemId) {
				menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, itemId);
				settle();
				return;
			}
		}
		throw new IllegalArgumentException("No drawer entry " + itemId);
	}

	/**
	 * Fills dir with a few files and a subfolder holding one file; returns dir.
	 */
	public static File sampleStorage(File dir) throws Exception {
		new File(dir, "Documents").mkdirs();
		String[] names = { "notes.txt", "photo.jpg", "song.mp3", "Documents/report.txt" };
		for (String name : names) {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			out.write(("sample " + name + "\n").getBytes("UTF-8"));
			out.close();
		}
		return dir;
	}
}
