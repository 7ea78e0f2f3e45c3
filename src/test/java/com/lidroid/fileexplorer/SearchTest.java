/*
 * Robolectric tests that start the app on a storage folder of empty files and drive it through
 * FileScreen. search opens the search dialog from the action list, fills the SearchConditionView
 * it finds in the dialog's view tree and confirms. The favorites test selects items, adds them
 * from the action menu, then lists and removes them through the drawer.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lidroid.fileexplorer.view.SearchConditionView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Search by name from the file list's search button, and favorites added from a folder, listed by
 * the drawer's favorites entry and removed there.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MainActivity activity;
	private FileScreen screen;

	/**
	 * Each name may contain a folder, as in "Pics/photo2.jpg", so its parents are created first.
	 */
	private void start(String... files) throws Exception {
		File storage = tmp.newFolder("phone");
		for (String name : files) {
			new File(storage, name).getParentFile().mkdirs();
			new File(storage, name).createNewFile();
		}
		activity = AppStarter.start(storage);
		screen = new FileScreen(activity);
	}

	private static List<String> list(String... names) {
		return Arrays.asList(names);
	}

	/**
	 * A depth-first search of the view tree, returning the first SearchConditionView or null when
	 * none exists.
	 */
	private static SearchConditionView condition(View view) {
		if (view instanceof SearchConditionView) {
			return (SearchConditionView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SearchConditionView found = condition(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Types the key and sets the dialog's two boxes (case sensitive, subfolders too). */
	private void search(String key, boolean caseSensitive, boolean deep) throws Exception {
		screen.fragment().getActionList().findViewById(R.id.search_btn).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		SearchConditionView condition = condition(dialog.getWindow().getDecorView());
		((EditText) condition.getChildAt(0)).setText(key);
		((CheckBox) condition.getChildAt(1)).setChecked(caseSensitive);
		((CheckBox) condition.getChildAt(2)).setChecked(deep);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs tasks posted up to 100 ms ahead, then settles until the results are listed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		AppStarter.settle();
	}

	@Test
	public void searchFollowsCaseAndSubfolderOptions() throws Exception {
		start("Photo.JPG", "photo-small.png", "notes.txt", "Pics/photo2.jpg", "Pics/PHOTO3.jpg", "Pics/Old/photo4.jpg");

		search("photo", false, true);
		// A case-insensitive search through subfolders finds all five photo files but not
		// notes.txt; the list is in plain character order, capitals first.
		assertEquals(list("PHOTO3.jpg", "Photo.JPG", "photo-small.png", "photo2.jpg", "photo4.jpg"), screen.listed());

		screen.back();
		screen.tap("Pics");
		// In Pics, a case-sensitive search without subfolders misses PHOTO3.jpg (wrong case) and
		// photo4.jpg (inside Old).
		search("photo", true, false);
		assertEquals(list("photo2.jpg"), screen.listed());
		// Back leaves the results for Pics, and a second back returns to the storage root.
		screen.back();
		assertEquals(list("Old", "PHOTO3.jpg", "photo2.jpg"), screen.listed());
		screen.back();
		assertEquals(list("Photo.JPG", "Pics", "notes.txt", "photo-small.png"), screen.listed());
	}

	@Test
	public void favoritesAreAddedListedAndRemoved() throws Exception {
		start("notes.txt", "song.mp3", "Documents/report.txt");
		// The long press starts selection, the tap on Documents adds it to the selection, and
		// create_cloud_shortcut adds both to favorites.
		screen.longPress("notes.txt");
		screen.tap("Documents");
		screen.actionItem(R.id.create_cloud_shortcut);

		AppStarter.openDrawerItem(activity, R.id.menu_favorite);
		assertEquals(list("Documents", "notes.txt"), screen.listed());

		screen.longPress("notes.txt");
		// In the favorites list this action removes the selected favorite.
		screen.actionItem(R.id.favorite);
		assertEquals(list("Documents"), screen.listed());
		// No move notice toast must appear for this removal.
		assertFalse(ShadowToast.showedToast(activity.getString(R.string.move_operation_notice)));
		// Reopening the favorites confirms the removal is kept, not only shown.
		AppStarter.openDrawerItem(activity, R.id.menu_favorite);
		assertEquals(list("Documents"), screen.listed());
	}
}
