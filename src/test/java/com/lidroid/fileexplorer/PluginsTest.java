/*
 * Robolectric tests of the plugin screens, all served by the shared PluginServer, which is reset
 * before each test and filled with listings from PluginInstaller. openList opens the drawer entry
 * and waits for either the list or its retry view; position and row map a package name to an
 * adapter position and to its on-screen holder. broadcast delivers package added or removed
 * intents for the example plugin and runs the main looper so receivers react before the next
 * assertion. The tests show appCondition taking 0 for a plugin that is not installed, 1 for an
 * installed one with an update, 2 once it is downloaded and 3 once it is installed.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.exampleplugin.ExamplePlugin;
import com.lidroid.exampleplugin.PluginInstaller;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.service.PluginDownloadService;
import com.lidroid.fileexplorer.view.HorizontalListView;
import com.lidroid.fileexplorer.view.PluginItemHolder;
import com.lidroid.stubs.PluginServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The plugins, from the drawer: the list from the plugin server (and its retry), a plugin's detail
 * and screenshots, a download that the install then finds, and an installed plugin loaded at start.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The server is shared across tests, so setUp resets it to clear earlier listings and the down
	 * state.
	 */
	private PluginServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = PluginServer.shared();
		server.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Unlike waitFor in other tests, this idles the main looper and then sleeps 10 ms, so work on
	 * other threads can progress; 500 rounds give at least about five seconds.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}

	/**
	 * TemporaryFolder refuses to create an existing folder, so start may be called only once per
	 * test.
	 */
	private MainActivity start() throws Exception {
		return AppStarter.start(tmp.newFolder("phone"));
	}

	private static PluginListFragment openList(MainActivity activity) throws Exception {
		AppStarter.openDrawerItem(activity, R.id.menu_plugins);
		final PluginListFragment list = (PluginListFragment) activity.currentFragment;
		// Returns on success or on failure, so failedListRetries can use it as well.
		await(() -> list.adapter != null || list.retryView.getVisibility() == View.VISIBLE);
		// Settles so the rows are laid out before row() reads the list's children.
		AppStarter.settle();
		return list;
	}

	private static int position(PluginListFragment list, String packageName) {
		// A linear scan that throws rather than returning -1, so a missing package fails with its
		// name.
		for (int i = 0; i < list.adapter.getCount(); i++)
			if (packageName.equals(list.adapter.getDataAt(i).pkg_name))
				return i;
		throw new AssertionError(packageName + " not listed");
	}

	private static PluginItemHolder row(PluginListFragment list, String packageName) {
		// Adapter position minus the first visible position gives the child index; it only works
		// for a row on screen, otherwise getChildAt returns null.
		int p = position(list, packageName) - list.listView.getFirstVisiblePosition();
		return (PluginItemHolder) list.listView.getChildAt(p).getTag();
	}

	private void broadcast(String action) {
		// The "package:" data URI names the example plugin, as package broadcasts do.
		app.sendBroadcast(new Intent(action, Uri.parse("package:" + PluginInstaller.PACKAGE)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsTheServersPlugins() throws Exception {
		// The example plugin is installed and also listed, which the list reports as an update; a
		// second listing is published under another package.
		PluginInstaller.install(app, 1);
		server.publish(PluginInstaller.listing(1, 2));
		PluginServer.Listing other = PluginInstaller.listing(2, 1);
		other.packageName = "com.example.other";
		other.label = "Other plugin";
		server.publish(other);

		PluginListFragment list = openList(start());

		// Not installed: header, Other (0); installed: header, Example with an update (1).
		assertEquals(4, list.adapter.getCount());
		assertEquals(1, position(list, "com.example.other"));
		assertEquals(0, list.adapter.getDataAt(1).appCondition);
		assertEquals(3, position(list, PluginInstaller.PACKAGE));
		assertEquals(1, list.adapter.getDataAt(3).appCondition);
		final PluginItemHolder row = row(list, "com.example.other");
		assertEquals("Other plugin", row.titleText.getText().toString());
		// The row's icon loads later, so it is awaited rather than asserted.
		await(() -> row.iconView.getDrawable() != null);
	}

	@Test
	public void failedListRetries() throws Exception {
		server.publish(PluginInstaller.listing(1, 1));
		// With the server down the first fetch fails, and openList returns on the retry view.
		server.setDown(true);
		final PluginListFragment list = openList(start());
		assertEquals(View.VISIBLE, list.retryView.getVisibility());
		assertEquals(app.getString(R.string.file_list_error_please_retry),
				((TextView) list.retryView.findViewById(R.id.retry_message)).getText().toString());

		server.setDown(false);
		// Only after the server is back does the retry click load the list.
		list.retryView.findViewById(R.id.retry_button).performClick();
		await(() -> list.adapter != null);
		assertEquals(View.GONE, list.retryView.getVisibility());
		// Two entries: one header and the single published plugin.
		assertEquals(2, list.adapter.getCount());
	}

	@Test
	public void detailAndScreenshotsOpen() throws Exception {
		server.publish(PluginInstaller.listing(1, 1));
		MainActivity main = start();
		PluginListFragment list = openList(main);
		int p = position(list, PluginInstaller.PACKAGE);
		// The list was just opened at the top, so child p is the row at position p.
		list.listView.performItemClick(list.listView.getChildAt(p), p, p);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(1, open.getIntExtra("id", -1));

		final PluginDetailActivity detail = Robolectric.buildActivity(PluginDetailActivity.class, open).setup().get();
		// detailData is filled in later, after the detail has been fetched.
		await(() -> detail.detailData != null);
		assertEquals(ExamplePlugin.NAME, ((TextView) detail.findViewById(R.id.action_bar_title)).getText().toString());
		assertEquals(app.getString(R.string.plugin_view_version) + " 1.0",
				((TextView) detail.findViewById(R.id.plugin_version)).getText().toString());
		assertEquals(app.getString(R.string.plugin_download), detail.detailView.actionButton.getText().toString());

		// A tap on the second screenshot opens the viewer there.
		final HorizontalListView shots = (HorizontalListView) detail.findViewById(R.id.horizontal_list);
		await(() -> shots.getChildCount() == 2);
		View second = shots.getChildAt(1);
		// Five pixels inside the second child's corner, so the touch lands on that screenshot.
		float x = second.getLeft() + 5, y = second.getTop() + 5;
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at the same point make a tap; the one-second idle lets any
		// delayed click handling run.
		shots.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		shots.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent viewer = shadowOf(detail).getNextStartedActivity();
		assertEquals(PluginImagesActivity.class.getName(), viewer.getComponent().getClassName());
		PluginImagesActivity images = Robolectric.buildActivity(PluginImagesActivity.class, viewer).setup().get();
		ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Item 1 is the second of the two screenshots, counting from zero.
		assertEquals(1, pager.getCurrentItem());

		// The plugin gets installed: the detail marks it and restarts into the plugin list.
		PluginInstaller.install(app, 1);
		broadcast(Intent.ACTION_PACKAGE_ADDED);
		assertEquals(app.getString(R.string.plugin_download_install), detail.detailView.actionButton.getText().toString());
		Intent restart = shadowOf(detail).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
		assertEquals("PLUGIN", restart.getStringExtra("processor_key"));
		// Installing also finishes the main activity, since the app restarts through the splash.
		assertTrue(main.isFinishing());
	}

	@Test
	public void downloadLandsAndInstallFindsIt() throws Exception {
		PluginServer.Listing listing = PluginInstaller.listing(1, 1);
		server.publish(listing);
		MainActivity main = start();
		PluginListFragment list = openList(main);
		final PluginsResponse.Data data = list.adapter.getDataAt(position(list, PluginInstaller.PACKAGE));
		assertEquals(0, data.appCondition);

		row(list, PluginInstaller.PACKAGE).actionButton.performClick();
		Intent download = shadowOf(app).getNextStartedService();
		// Other services may be started first, so they are skipped until the download service.
		while (!download.getComponent().getClassName().equals(PluginDownloadService.class.getName()))
			download = shadowOf(app).getNextStartedService();
		// Robolectric does not run started services itself, so the test builds one and hands it
		// the intent with start id 1.
		Robolectric.buildIntentService(PluginDownloadService.class, download).create().startCommand(0, 1);
		// 2 marks the plugin as downloaded.
		await(() -> data.appCondition == 2);

		// Install opens the downloaded file, found through its record, in the package installer.
		AppStarter.settle();
		row(list, PluginInstaller.PACKAGE).actionButton.performClick();
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file the install intent points to must hold exactly the published package bytes.
		assertArrayEquals(listing.apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));

		// The installer installs it, later it is removed again.
		PluginInstaller.install(app, 1);
		broadcast(Intent.ACTION_PACKAGE_ADDED);
		// The added broadcast moves the plugin to 3 and again restarts into the plugin list.
		assertEquals(3, data.appCondition);
		assertEquals("PLUGIN", shadowOf(main).getNextStartedActivity().getStringExtra("processor_key"));
		broadcast(Intent.ACTION_PACKAGE_REMOVED);
		// After removal the plugin returns to 2, not 0.
		assertEquals(2, data.appCondition);
	}

	@Test
	public void installedPluginLoadsWithMenuEntryAndPreference() throws Exception {
		PluginInstaller.install(app, 1);
		MainActivity main = start();
		// The installed plugin is loaded at start and adds its own item to the drawer menu.
		assertEquals(ExamplePlugin.MENU_TITLE, main.getNavMenu().findItem(ExamplePlugin.MENU_ITEM_ID).getTitle());

		AppStarter.openDrawerItem(main, ExamplePlugin.MENU_ITEM_ID);
		assertTrue(main.currentFragment instanceof ExamplePlugin.PageFragment);

		AppStarter.openDrawerItem(main, R.id.menu_settings);
		ListView settings = (ListView) main.currentFragment.getView().findViewById(android.R.id.list);
		// Searches the settings list for the plugin's preference by title; clicking it must open
		// the plugin's page.
		for (int i = 0; i < settings.getCount(); i++) {
			Object item = settings.getItemAtPosition(i);
			if (item instanceof Preference && ExamplePlugin.PREFERENCE_TITLE.equals(((Preference) item).getTitle())) {
				settings.performItemClick(null, i, i);
				AppStarter.settle();
				assertTrue(main.currentFragment instanceof ExamplePlugin.PageFragment);
				return;
			}
		}
		// Reached only when no preference in the list has the plugin's title.
		throw new AssertionError("No preference of the plugin in Settings");
	}
}
