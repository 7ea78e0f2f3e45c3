/*
 * Drives the app's storage receivers the way the system would. broadcast sends an unmounted or
 * mounted intent through the application, while scanFinished calls the receiver the manifest
 * declares directly. ShadowEnvironment supplies the volume's state and ShadowStatFs its size, and
 * both are set before each broadcast so the receiver reads them. The results show in the drawer's
 * storage entry, the toasts and the notification manager.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.ListPreference;
import android.widget.ListView;

import com.lidroid.fileexplorer.view.MenuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Storage events from the system: media mounted and removed, and the media scanner's end, which
 * checks the free space against the settings' low space warning.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A storage broadcast as the system sends it, with the volume's file: address. */
	private static void broadcast(Context context, String action, File storage) throws InterruptedException {
		context.sendBroadcast(new Intent(action, Uri.fromFile(storage)));
		AppStarter.settle();
	}

	/**
	 * The media scanner's broadcast to the receivers the manifest declares for it. Robolectric's
	 * manifest filters drop their data scheme, so it would not deliver the file: broadcast itself.
	 */
	private static void scanFinished(Context context, File storage) throws InterruptedException {
		Intent finished = new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.fromFile(storage));
		List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(finished);
		// Exactly one receiver must be declared for this action; none or several fail here.
		assertEquals(1, receivers.size());
		// Called with the application context, as a manifest receiver gets it.
		receivers.get(0).onReceive(context.getApplicationContext(), finished);
		AppStarter.settle();
	}

	@Test
	public void removedAndMountedStorageLeavesAndReturnsToTheDrawer() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);

		// The state changes before the broadcast, so the app sees the volume as gone when it
		// handles it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		broadcast(activity, Intent.ACTION_MEDIA_UNMOUNTED, storage);
		assertEquals(activity.getString(R.string.storage_unmounted, storage.getPath()), ShadowToast.getTextOfLatestToast());
		// The drawer's first storage entry disappears with the volume and comes back titled with
		// the folder's name.
		assertNull(activity.getNavMenu().findItem(MenuView.STORAGE_ID_BASE));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		broadcast(activity, Intent.ACTION_MEDIA_MOUNTED, storage);
		assertEquals(activity.getString(R.string.storage_mounted, storage.getPath()), ShadowToast.getTextOfLatestToast());
		assertEquals("phone", activity.getNavMenu().findItem(MenuView.STORAGE_ID_BASE).getTitle());
	}

	@Test
	public void lowSpaceNoticeFollowsTheSizeWarningSetting() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		// ShadowStatFs uses 4096-byte blocks, so the volume is 1000 blocks, or 4,096,000 bytes,
		// with 500 blocks (2,048,000 bytes) free.
		ShadowStatFs.registerStats(storage, 1000, 500, 500);
		MainActivity activity = AppStarter.start(storage);
		AppStarter.openDrawerItem(activity, R.id.menu_settings);
		ListView list = ((SettingsFragment) activity.currentFragment).getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// A volume's low space setting is the preference keyed by its path.
			if (storage.getPath().equals(((android.preference.Preference) list.getItemAtPosition(i)).getKey())) {
				// Opens the setting's choice dialog.
				list.performItemClick(null, i, i);
				AppStarter.settle();
				// 20% of the volume
				ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
				AppStarter.settle();
				ListPreference warning = (ListPreference) list.getItemAtPosition(i);
				assertEquals("0.2", warning.getValue());
				// The summary shows 20% of 4,096,000 bytes, which is 819,200, as 819 kB.
				assertEquals(activity.getString(R.string.smaller_than) + "819 kB" + activity.getString(R.string.of_total_volume),
						warning.getSummary());
			}
		}
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		scanFinished(activity, storage);
		// 2,048,000 free bytes are above the 819,200 threshold, so no notice is posted.
		assertNull(shadowOf(manager).getNotification(25));

		// 150 blocks are 614,400 bytes, below the threshold, so the next scan posts the notice.
		ShadowStatFs.registerStats(storage, 1000, 150, 150);
		scanFinished(activity, storage);
		Notification notice = shadowOf(manager).getNotification(25);
		assertNotNull(notice);
		assertEquals(activity.getString(R.string.low_space_notification), shadowOf(notice).getContentText());
		// Tapping the notice opens the main screen.
		assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
