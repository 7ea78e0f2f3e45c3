package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.ActionMode;
import com.lidroid.fileexplorer.view.SearchConditionView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * Search by name from the file list's search button, and favorites added from a folder, listed by
 * the drawer's favorites entry and removed there.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MainActivity activity;

	private void start(String... files) throws Exception {
		File storage = tmp.newFolder("phone");
		for (String name : files) {
			new File(storage, name).getParentFile().mkdirs();
			new File(storage, name).createNewFile();
		}
		activity = AppStarter.start(storage);
	}

	private FileFragment fragment() {
		return (FileFragment) activity.currentFragment;
	}

	private Set<String> listed() {
		Set<String> names = new TreeSet<String>();
		for (int i = 0; i < fragment().fileAdapter.getCount(); i++) {
			names.add(fragment().fileAdapter.getItem(i).getName());
		}
		return names;
	}

	private static Set<String> set(String... names) {
		return new TreeSet<String>(Arrays.asList(names));
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void search(String key, boolean caseSensitive, boolean deep) throws Exception {
		fragment().getActionList().findViewById(R.id.search_btn).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		SearchConditionView condition = find(dialog.getWindow().getDecorView(), SearchConditionView.class);
		find(condition, EditText.class).setText(key);
		CheckBox caseBox = (CheckBox) condition.getChildAt(1);
		CheckBox deepBox = (CheckBox) condition.getChildAt(2);
		caseBox.setChecked(caseSensitive);
		deepBox.setChecked(deep);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		AppStarter.settle();
	}

	private void select(String... names) throws Exception {
		AdapterView<?> list = (AdapterView<?>) fragment().showView;
		for (int n = 0; n < names.length; n++) {
			int p = 0;
			while (!fragment().fileAdapter.getItem(p).getName().equals(names[n])) {
				p++;
			}
			if (n == 0) {
				list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(p), p, p);
			} else {
				fragment().onItemClick(list, list.getChildAt(p), p, p);
			}
			AppStarter.settle();
		}
	}

	private void actionItem(int id) throws Exception {
		Field field = FileFragment.class.getDeclaredField("mActionMode");
		field.setAccessible(true);
		((MenuWrapper) ((ActionMode) field.get(fragment())).getMenu()).unwrap().performIdentifierAction(id, 0);
		AppStarter.settle();
	}

	@Test
	public void searchFollowsCaseAndSubfolderOptions() throws Exception {
		start("Photo.JPG", "photo-small.png", "notes.txt", "Pics/photo2.jpg", "Pics/PHOTO3.jpg");

		search("photo", false, true);
		assertEquals(set("PHOTO3.jpg", "Photo.JPG", "photo-small.png", "photo2.jpg"), listed());

		activity.onBackPressed();
		AppStarter.settle();
		assertEquals(set("Pics", "Photo.JPG", "notes.txt", "photo-small.png"), listed());
		search("photo", true, false);
		assertEquals(set("photo-small.png"), listed());
	}

	@Test
	public void favoritesAreAddedListedAndRemoved() throws Exception {
		start("notes.txt", "song.mp3", "Documents/report.txt");
		select("notes.txt", "Documents");
		actionItem(R.id.create_cloud_shortcut);

		AppStarter.openDrawerItem(activity, R.id.menu_favorite);
		assertEquals(set("Documents", "notes.txt"), listed());

		select("notes.txt");
		actionItem(R.id.favorite);
		assertEquals(set("Documents"), listed());
		assertFalse(ShadowToast.showedToast(activity.getString(R.string.move_operation_notice)));
		AppStarter.openDrawerItem(activity, R.id.menu_favorite);
		assertEquals(set("Documents"), listed());
	}
}
