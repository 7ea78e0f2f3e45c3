/*
 * Drives the update kit against a local UpdateServer whose base URL goes into a system property
 * before each test and is cleared after it. A connectivity broadcast makes the app queue an
 * UpdateService start, and the tests build that service from the queued intent. They then poll the
 * main looper for the activities started along the way: the offer, the download, and either the
 * install intent or the error screen with its retry.
 */
package com.lidroid.updatekit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lidroid.stubs.UpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateKitTest {
	private UpdateServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new UpdateServer().start();
		System.setProperty("lidroid.update.server", server.baseUrl());
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		System.clearProperty("lidroid.update.server");
		server.stop();
	}

	/** Runs the main looper until the app starts an activity (or the wait runs out). */
	private Intent awaitStartedActivity() throws InterruptedException {
		// Each round idles the main looper so callbacks posted from background work run, then
		// takes the oldest queued start from the application. 500 rounds of 10 ms give about five
		// seconds before null is returned.
		ShadowApplication shadowApp = shadowOf(app);
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowApp.getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(10);
		}
		return null;
	}

	/** A network change starts the check; the service stops itself when done. */
	private ServiceController<UpdateService> checkFromNetworkChange() {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric only records a started service, so the queued intent is taken here and the
		// service is built from it below.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
		// Runs create and then onStartCommand with flags 0 and startId 7. The returned controller
		// lets callers wait for stopSelf.
		return Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 7);
	}

	@Test
	public void networkChangeFindsUpdateAndDownloadsIt() throws Exception {
		byte[] apk = "apk bytes of version 2".getBytes("UTF-8");
		server.publish(app.getPackageName(), 2, "2.0", "Faster lists", apk);

		// Storage is marked mounted before the check starts, so every later step of the flow sees
		// it mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		checkFromNetworkChange();
		Intent offer = awaitStartedActivity();
		assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());

		Activity update = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
		assertEquals(app.getString(R.string.title_fmt, "2.0"),
				((TextView) update.findViewById(R.id.title)).getText().toString());
		assertEquals("Faster lists", ((TextView) update.findViewById(R.id.content)).getText().toString());
		update.findViewById(R.id.ok).performClick();
		// The OK button starts the download from the activity, so the intent is read from that
		// activity's shadow rather than the application's.
		Intent download = shadowOf(update).getNextStartedActivity();
		assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());

		Robolectric.buildActivity(DownloadActivity.class, download).setup();
		// Success is an ACTION_VIEW intent with the APK MIME type whose file holds exactly the
		// published bytes.
		Intent install = awaitStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void ignoredOrCurrentVersionIsNotOffered() throws Exception {
		// Publishing version 1 for this package must not produce an offer: the service has to stop
		// itself with no activity queued.
		server.publish(app.getPackageName(), 1, "1.0", "same", new byte[1]);
		ServiceController<UpdateService> same = checkFromNetworkChange();
		assertNull(awaitStartedActivityOrStop(same));

		server.publish(app.getPackageName(), 3, "3.0", "ignored", new byte[1]);
		// Mode 0 is MODE_PRIVATE. commit writes synchronously, so the ignored version 3 is stored
		// before the next check reads it.
		app.getSharedPreferences("com.lidroid.updatekit.pref", 0).edit()
				.putInt("com.lidroid.updatekit.ignored_version", 3).commit();
		ServiceController<UpdateService> ignored = checkFromNetworkChange();
		assertNull(awaitStartedActivityOrStop(ignored));
	}

	@Test
	public void failedDownloadOffersRetry() throws Exception {
		// The download is started directly, with a URL for an APK this test never published.
		Intent download = new Intent(app, DownloadActivity.class)
				.putExtra("com.lidroid.updatekit.url", server.baseUrl() + "/apk/missing.apk");
		Robolectric.buildActivity(DownloadActivity.class, download).setup();
		Intent error = awaitStartedActivity();
		assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
		Activity errorActivity = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
		// Retry must start a new download carrying the same URL extra and must finish the error
		// screen.
		errorActivity.findViewById(R.id.retry).performClick();
		Intent retry = shadowOf(errorActivity).getNextStartedActivity();
		assertEquals(download.getStringExtra("com.lidroid.updatekit.url"),
				retry.getStringExtra("com.lidroid.updatekit.url"));
		assertTrue(errorActivity.isFinishing());
	}

	/** Waits until the service stops itself; returns any activity it started meanwhile. */
	private Intent awaitStartedActivityOrStop(ServiceController<UpdateService> controller) throws InterruptedException {
		// Polls for up to about five seconds until stopSelf is seen. The assertion after the loop
		// fails the test if it never is, and only then is the activity queue read, so null means
		// nothing was offered.
		for (int i = 0; i < 500 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		return shadowOf(app).getNextStartedActivity();
	}
}
