package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Storage events from the system: media mounted and removed, and the media scanner's end, which
 * checks the free space against the settings' low space warning.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A broadcast as it arrives from another process: its action is not the interned constant. */
	private static void broadcast(Context context, String action, File storage) throws InterruptedException {
		context.sendBroadcast(new Intent(new String(action), Uri.fromFile(storage)));
		AppStarter.settle();
	}

	@Test
	public void removedAndMountedStorageLeavesAndReturnsToTheDrawer() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		broadcast(activity, Intent.ACTION_MEDIA_UNMOUNTED, storage);
		assertEquals(activity.getString(R.string.storage_unmounted, storage.getPath()), ShadowToast.getTextOfLatestToast());
		assertNull(activity.getNavMenu().findItem(MenuView.STORAGE_ID_BASE));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		broadcast(activity, Intent.ACTION_MEDIA_MOUNTED, storage);
		assertEquals(activity.getString(R.string.storage_mounted, storage.getPath()), ShadowToast.getTextOfLatestToast());
		assertEquals("phone", activity.getNavMenu().findItem(MenuView.STORAGE_ID_BASE).getTitle());
	}

	@Test
	public void lowSpaceNoticeFollowsTheSizeWarningSetting() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		ShadowStatFs.registerStats(storage, 1000, 500, 500);
		MainActivity activity = AppStarter.start(storage);
		AppStarter.openDrawerItem(activity, R.id.menu_settings);
		ListView list = ((SettingsFragment) activity.currentFragment).getListView();
		for (int i = 0; i < list.getCount(); i++) {
			if (storage.getPath().equals(((android.preference.Preference) list.getItemAtPosition(i)).getKey())) {
				list.performItemClick(null, i, i);
				AppStarter.settle();
				// 20% of the volume
				ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
				AppStarter.settle();
				ListPreference warning = (ListPreference) list.getItemAtPosition(i);
				assertEquals("0.2", warning.getValue());
				assertEquals(activity.getString(R.string.smaller_than) + "819 kB" + activity.getString(R.string.of_total_volume),
						warning.getSummary());
			}
		}
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		broadcast(activity, Intent.ACTION_MEDIA_SCANNER_FINISHED, storage);
		assertNull(shadowOf(manager).getNotification(25));

		ShadowStatFs.registerStats(storage, 1000, 150, 150);
		System.out.println("DBG " + StorageFragment.getAvailableSpace(Environment.getExternalStorageDirectory()) + " " + StorageFragment.getTotalSpace(Environment.getExternalStorageDirectory()) + " " + android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getAll() + " " + shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.fromFile(storage))));
		org.robolectric.shadows.ShadowLog.stream = System.out;
		android.content.IntentFilter f = new android.content.IntentFilter(Intent.ACTION_MEDIA_SCANNER_FINISHED); f.addDataScheme("file");
		activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.fromFile(storage)));
		AppStarter.settle();
		System.out.println("DBG direct " + shadowOf(manager).getNotification(25));
		broadcast(activity, Intent.ACTION_MEDIA_SCANNER_FINISHED, storage);
		Notification notice = shadowOf(manager).getNotification(25);
		assertNotNull(notice);
		assertEquals(activity.getString(R.string.low_space_notification), shadowOf(notice).getContentText());
		assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
