/*
 * Exercises the FTP service end to end through its screen. setUp fakes a connected Wi-Fi network
 * and forces a random port on loopback; each test starts the service with the screen's toggle;
 * tearDown destroys any service still held and clears the address property. Robolectric records
 * service starts and stops without running them, so startFromScreen builds FTPService from the
 * recorded intent, and the tests check stops through the recorded stopped-service list. A real
 * Apache Commons Net client then talks to the server over loopback.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.lidroid.fileexplorer.service.FTPService;
import com.lidroid.fileexplorer.util.PersistenceUtil;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Random;

/**
 * The FTP server from its screen (drawer, FTP): a client on 127.0.0.1 logs in, lists the storage
 * and fetches a file until the toggle stops it; the storage going away stops it too, and Wi-Fi going
 * away turns the toggle off.
 */
@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Controller of the running server, set by startFromScreen. A test that destroys the service
	 * itself sets it back to null, so tearDown never destroys it twice.
	 */
	private ServiceController<FTPService> ftp;

	/** Wi-Fi connected, the server on 127.0.0.1 and on a random port (no fixed port in tests). */
	@Before
	public void setUp() {
		System.setProperty("lidroid.ftp.address", "127.0.0.1");
		Application app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the setting is in place before the toggle is tapped.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(PersistenceUtil.KEY_RANDOM_PORT, true).commit();
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both the per-type and the active network info are set, so either lookup sees a connected
		// Wi-Fi.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(connectivity).setActiveNetworkInfo(wifi);
	}

	@After
	public void tearDown() {
		if (ftp != null) {
			ftp.destroy();
		}
		// Cleared so the loopback address does not carry over into later tests in the same JVM.
		System.clearProperty("lidroid.ftp.address");
	}

	/** Starts the app, opens the FTP screen from the drawer and taps its toggle; returns its port. */
	private int startFromScreen(MainActivity activity) throws Exception {
		AppStarter.openDrawerItem(activity, R.id.menu_ftp);
		activity.findViewById(R.id.ll_button).performClick();
		Intent started;
		// Other services may have been started before the FTP one; their intents are skipped until
		// the FTPService intent comes up.
		do {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(FTPService.class.getName()));
		// Runs onCreate, then onStartCommand with flags 0 and start id 1, as for a first start.
		ftp = Robolectric.buildService(FTPService.class, started).create().startCommand(0, 1);
		AppStarter.settle();
		TextView address = (TextView) activity.findViewById(R.id.tv_address_value);
		assertEquals(View.VISIBLE, address.getVisibility());
		String text = address.getText().toString();
		assertTrue(text, text.startsWith("ftp://"));
		return Integer.parseInt(text.substring(text.lastIndexOf(':') + 1));
	}

	@Test
	public void ftpScreenSharesStorageUntilStopped() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File storage = AppStarter.sampleStorage(tmp.newFolder("storage"));
		byte[] data = new byte[300000];
		// Seeded, so the 300000 bytes are the same on every run.
		new Random(3).nextBytes(data);
		FileOutputStream out = new FileOutputStream(new File(storage, "Documents/run.bin"));
		out.write(data);
		out.close();

		MainActivity activity = AppStarter.start(storage);
		int port = startFromScreen(activity);
		assertTrue(String.valueOf(port), port >= 4000 && port < 6000);

		FTPClient client = new FTPClient();
		client.connect("127.0.0.1", port);
		assertTrue(client.login("anonymous", "guest@example.org"));
		// In passive mode the client opens the data connection, and the binary type keeps the
		// bytes unchanged for the exact comparison below.
		client.enterLocalPassiveMode();
		client.setFileType(FTP.BINARY_FILE_TYPE);
		assertTrue(Arrays.asList(client.listNames()).containsAll(Arrays.asList("notes.txt", "Documents")));
		ByteArrayOutputStream fetched = new ByteArrayOutputStream();
		assertTrue(client.retrieveFile("Documents/run.bin", fetched));
		assertArrayEquals(data, fetched.toByteArray());
		client.disconnect();

		// Taken while the service is still in the foreground; it is used after the server has
		// stopped.
		Notification notification = shadowOf(ftp.get()).getLastForegroundNotification();

		activity.findViewById(R.id.ll_button).performClick();
		assertEquals(FTPService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// Tapping the toggle only records a stop request, so the test destroys the service itself
		// and drops the controller.
		ftp.destroy();
		ftp = null;
		AppStarter.settle();
		assertFalse(FTPService.isRunning());
		assertEquals(activity.getString(R.string.xtextview_start_ftp_action),
				((TextView) activity.findViewById(R.id.tv_button_action_label)).getText().toString());
		try {
			// A refused connection shows the stop closed the listening socket.
			new Socket("127.0.0.1", port).close();
			fail("still listening after stop");
		} catch (ConnectException expected) {
		}

		// The notification shown while it ran leads back to the FTP screen.
		MainActivity reopened = AppStarter.start(storage, shadowOf(notification.contentIntent).getSavedIntent());
		assertNotNull(reopened.findViewById(R.id.ll_button));
	}

	@Test
	public void unmountStopsTheServerAndWifiLossDisablesTheToggle() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File storage = AppStarter.sampleStorage(tmp.newFolder("storage"));
		MainActivity activity = AppStarter.start(storage);
		startFromScreen(activity);

		// The unmount names the shared storage folder as a file: URI.
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(storage)));
		AppStarter.settle();
		assertEquals(FTPService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(activity.getString(R.string.mounterror_toast), ShadowToast.getTextOfLatestToast());

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the Wi-Fi entry turns disconnected; the active network info keeps what setUp set.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		AppStarter.settle();
		assertEquals(activity.getString(R.string.xtextview_wifi_not_enabled),
				((TextView) activity.findViewById(R.id.tv_wifi_option)).getText().toString());
		// With Wi-Fi gone, the toggle can no longer be tapped.
		assertFalse(activity.findViewById(R.id.ll_button).isClickable());
	}

	/** Home and back on the FTP screen, then another screen: a later Wi-Fi change must not reach the left one. */
	@Test
	public void leftScreenHearsNoMoreWifiChanges() throws Exception {
		MainActivity activity = AppStarter.start(tmp.newFolder("storage"));
		AppStarter.openDrawerItem(activity, R.id.menu_ftp);
		// Pause, stop, restart, start and resume play out leaving with home and coming back, which
		// runs the screen's start and resume a second time.
		Instrumentation phone = ShadowInstrumentation.getInstrumentation();
		phone.callActivityOnPause(activity);
		phone.callActivityOnStop(activity);
		phone.callActivityOnRestart(activity);
		phone.callActivityOnStart(activity);
		phone.callActivityOnResume(activity);
		AppStarter.openDrawerItem(activity, R.id.menu_storage);
		// There is no assertion: the test passes when this broadcast, sent after the FTP screen
		// was replaced, raises nothing.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		AppStarter.settle();
	}
}
