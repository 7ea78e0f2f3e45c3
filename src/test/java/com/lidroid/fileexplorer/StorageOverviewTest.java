/*
 * Opens the storage overview from the drawer over a folder whose block counts are set through
 * ShadowStatFs, after adding a stored path that does not exist, and checks the first row's name,
 * its total size and the two bars. It then marks external storage as removed and clears the stored
 * paths, and checks that a newly built MainActivity falls back to the sdcard fragment with its
 * container shown.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.fileexplorer.view.CapacityProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * The storage overview from the drawer: each volume with its size and used and free bars, and the
 * screen shown when the phone has no storage.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageOverviewTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void storageEntryShowsSizeAndUsedAndFreeSpace() throws Exception {
		File storage = tmp.newFolder("phone");
		// 3 GB of 4 GB in 4 KB blocks are free.
		ShadowStatFs.registerStats(storage, 1048576, 786432, 786432);
		MainActivity activity = AppStarter.start(storage);
		String gone = new File(storage, "gone").getPath();
		// Added after the start, so only the overview meets a path that no longer exists.
		PluginRegistryApp.getStoragePaths().add(gone);
		AppStarter.openDrawerItem(activity, R.id.menu_storage);

		// The first row is the phone's storage; a stored path that is gone gets no row.
		TextView name = (TextView) activity.findViewById(R.id.tvtypename);
		assertEquals(storage.getAbsolutePath(), name.getText().toString());
		// The rows are the children three levels above the first name label, and each of them must
		// have its own tvtypename label.
		ViewGroup rows = (ViewGroup) name.getParent().getParent().getParent();
		for (int i = 0; i < rows.getChildCount(); i++) {
			assertNotEquals(gone, ((TextView) rows.getChildAt(i).findViewById(R.id.tvtypename)).getText().toString());
		}
		// 1048576 blocks of 4096 bytes are 4294967296 bytes, formatted here the same way the row
		// is expected to format it.
		assertEquals(Formatter.formatFileSize(activity, 4294967296L),
				((TextView) activity.findViewById(R.id.tvavailable_size)).getText().toString());
		CapacityProgressBar used = (CapacityProgressBar) activity.findViewById(R.id.storage_progress_used);
		CapacityProgressBar free = (CapacityProgressBar) activity.findViewById(R.id.storage_progress_free);
		// 786432 of 1048576 blocks free is three quarters, so used is a quarter of max. Both sides
		// use the same integer division, so they match exactly.
		assertEquals(used.getMax() / 4, used.getProgress());
		assertEquals(used.getMax() * 3 / 4, free.getProgress());

		// Without storage the main screen falls back to the sdcard screen (the splash hands over
		// as before).
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		PluginRegistryApp.getStoragePaths().clear();
		PluginRegistryApp.enabled = true;
		// A new activity built after these changes sees no storage at all.
		MainActivity bare = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppStarter.settle();
		assertTrue(bare.currentFragment instanceof SdcardFragment);
		assertTrue(bare.findViewById(R.id.container).isShown());
	}
}
