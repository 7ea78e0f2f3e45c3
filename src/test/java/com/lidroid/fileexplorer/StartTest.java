/*
 * Checks the main screen after a cold start on sample storage in a temporary folder. The file list
 * shows the storage's top entries, a folder can be entered and left with back, the drawer's
 * storage entry builds a new list, and the task drawer's single row can be swiped away. fileList
 * and listed find the FileAdapter-backed list anywhere under the container and reduce it to a
 * sorted set of names, so the asserts compare contents and not display order.
 */
package com.lidroid.fileexplorer;

import static com.lidroid.fileexplorer.FileScreen.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.adapter.TaskListAdapter;
import com.lidroid.fileexplorer.view.MenuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * The start from the launcher icon to the listing of the storage, a folder opened and left with
 * back, a storage entry of the navigation drawer, and the task drawer's tutorial row.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Depth-first search for the first AdapterView whose adapter is a FileAdapter. It returns null
	 * when no file list is shown, and listed then throws a NullPointerException.
	 */
	private static AdapterView<?> fileList(View view) {
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() instanceof FileAdapter) {
			return (AdapterView<?>) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> found = fileList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Set<String> listed(MainActivity activity) {
		FileAdapter adapter = (FileAdapter) fileList(activity.findViewById(R.id.container)).getAdapter();
		// A TreeSet sorts the names and drops duplicates, so equality with set(...) ignores the
		// list's own ordering.
		Set<String> names = new TreeSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(adapter.getItem(i).getName());
		}
		return names;
	}

	private static Set<String> set(String... names) {
		return new TreeSet<String>(Arrays.asList(names));
	}

	@Test
	public void startListsTheStorage() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);

		// The start lands directly on a file list for the storage, with the breadcrumb shown and
		// the drawer closed.
		assertTrue(activity.currentFragment instanceof FileFragment);
		assertEquals(set("Documents", "notes.txt", "photo.jpg", "song.mp3"), listed(activity));
		assertEquals(View.VISIBLE, activity.breadcrumbView.getVisibility());
		assertFalse(activity.isMenuOpen());
	}

	@Test
	public void folderInAndBack() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);
		AdapterView<?> list = fileList(activity.findViewById(R.id.container));
		for (int i = 0; i < list.getCount(); i++) {
			if (((FileAdapter) list.getAdapter()).getItem(i).getName().equals("Documents")) {
				// The click carries a null view and the adapter's item id. The folder's contents
				// are read only after settling.
				list.performItemClick(null, i, list.getItemIdAtPosition(i));
			}
		}
		AppStarter.settle();
		assertEquals(set("report.txt"), listed(activity));

		// Back returns to the parent listing rather than leaving the activity or opening the
		// drawer.
		activity.onBackPressed();
		AppStarter.settle();
		assertEquals(set("Documents", "notes.txt", "photo.jpg", "song.mp3"), listed(activity));
		assertFalse(activity.isMenuOpen());
	}

	@Test
	public void drawerOpensAStorage() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);
		// Kept so the test can prove that the drawer click creates a new fragment instead of
		// reusing the old one.
		Object first = activity.currentFragment;
		// The first storage entry is titled with the storage folder's name, here phone.
		assertEquals("phone", activity.getNavMenu().findItem(MenuView.STORAGE_ID_BASE).getTitle());

		AppStarter.openDrawerItem(activity, MenuView.STORAGE_ID_BASE);

		assertFalse(activity.isMenuOpen());
		assertNotSame(first, activity.currentFragment);
		assertTrue(activity.currentFragment instanceof FileFragment);
		assertEquals(set("Documents", "notes.txt", "photo.jpg", "song.mp3"), listed(activity));
	}

	@Test
	public void taskDrawerTutorialRowSwipedAwayForGood() throws Exception {
		MainActivity activity = AppStarter.start(AppStarter.sampleStorage(tmp.newFolder("phone")));
		View drawer = activity.menuDrawer;
		// Drags from 10 px inside the drawer's right edge to mid-width, at half its height.
		drag(drawer, drawer.getWidth() - 10, drawer.getWidth() / 2, drawer.getHeight() / 2);
		AppStarter.settle();
		assertTrue(activity.menuDrawer.k());
		ListView tasks = (ListView) activity.findViewById(R.id.task_list);
		// A fresh start lists exactly one task row, which the rest of the test removes.
		assertEquals(1, tasks.getCount());

		int[] at = new int[2];
		tasks.getLocationInWindow(at);
		int[] origin = new int[2];
		drawer.getLocationInWindow(origin);
		// drag is given positions inside drawer, so the list's window position is offset by the
		// drawer's own. The swipe then runs from 10 px inside the list's left edge to 10 px inside
		// its right edge, across the middle of the first row.
		int x = at[0] - origin[0];
		drag(drawer, x + 10, x + tasks.getWidth() - 10, at[1] - origin[1] + tasks.getChildAt(0).getHeight() / 2);
		// Idling the main looper for a simulated second lets the delayed work from the swipe run
		// before the rows are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AppStarter.settle();

		assertEquals(0, tasks.getCount());
		// A new adapter built afterwards also has no rows, so the removal was stored and the row
		// does not come back.
		assertEquals(0, new TaskListAdapter(activity, null).getCount());
	}
}
