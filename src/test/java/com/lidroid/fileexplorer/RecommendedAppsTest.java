/*
 * A Robolectric test, run with the "zh" qualifier, that starts an AppServer, publishes two apps
 * and points the app at it through two system properties set before the app starts. The apps
 * folder is switched on in Config, then opened, and its only app is downloaded and handed to the
 * package installer. The finally block clears both properties and stops the server, so later tests
 * never see them.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lidroid.fileexplorer.service.DownloadService;
import com.lidroid.fileexplorer.util.Config;
import com.lidroid.stubs.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The recommended apps folder (Chinese locale, switched on by the push config): listed from the app
 * server (loopback stand-in), and an app downloaded and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "zh")
public class RecommendedAppsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void appsAreListedFromTheServerAndDownloadedForInstall() throws Exception {
		AppServer server = new AppServer().start();
		byte[] game = "game package".getBytes("UTF-8");
		server.publish("Game", "com.example.game", 3, "1.3", 9, "A game", game, null);
		// Only Game is expected in the folder, so the app must leave this second publication out.
		server.publish("Future", "com.example.future", 1, "1.0", 99, "Needs a newer phone", new byte[1], null);
		System.setProperty("lidroid.apps.server", server.baseUrl());
		System.setProperty("lidroid.appstore.server", server.baseUrl());
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Set before the app starts, since the folder is only shown when this switch is on.
			Config.getInstance(app).setShowAppDir(true);
			MainActivity activity = AppStarter.start(tmp.newFolder("phone"));
			FileScreen screen = new FileScreen(activity);
			String folder = activity.getString(R.string.my_apps);
			// The storage folder is empty, so the apps folder is the only entry.
			assertEquals(Arrays.asList(folder), screen.listed());

			screen.tap(folder);
			assertEquals(Arrays.asList("Game.apk"), screen.listed());
			screen.tap("Game.apk");
			Intent download = shadowOf(app).getNextStartedService();
			// Other services may be started first, so they are skipped until the download service.
			while (!download.getComponent().getClassName().equals(DownloadService.class.getName())) {
				download = shadowOf(app).getNextStartedService();
			}
			// Robolectric does not run the service by itself, so the test creates it and delivers
			// the intent.
			Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
			Intent install = null;
			// Polls for up to 100 settles; on timeout install stays null and the next line fails.
			for (int i = 0; install == null && i < 100; i++) {
				AppStarter.settle();
				install = shadowOf(app).getNextStartedActivity();
			}
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The installer gets the downloaded file, whose bytes must equal the published ones.
			assertArrayEquals(game, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		} finally {
			System.clearProperty("lidroid.apps.server");
			System.clearProperty("lidroid.appstore.server");
			server.stop();
		}
	}
}
