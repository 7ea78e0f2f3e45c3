package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.lidroid.fileexplorer.widget.BreadcrumbItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browsing in the file list the app starts on: the breadcrumb path, and the saved sort order and
 * hidden-files setting, which every listing must follow, cached ones too.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MainActivity activity;

	private void start(String... files) throws Exception {
		File storage = tmp.newFolder("phone");
		for (String file : files) {
			String name = file.substring(0, file.indexOf(':'));
			new File(storage, name).getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(new File(storage, name));
			out.write(new byte[Integer.parseInt(file.substring(name.length() + 1))]);
			out.close();
		}
		activity = AppStarter.start(storage);
	}

	private FileFragment fragment() {
		return (FileFragment) activity.currentFragment;
	}

	private List<String> listed() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < fragment().fileAdapter.getCount(); i++) {
			names.add(fragment().fileAdapter.getItem(i).getName());
		}
		return names;
	}

	private void open(String name) throws Exception {
		int position = listed().indexOf(name);
		fragment().onItemClick(null, null, position, position);
		AppStarter.settle();
	}

	private void menu(int id) throws Exception {
		shadowOf(activity).clickMenuItem(id);
		AppStarter.settle();
	}

	private void back() throws Exception {
		activity.onBackPressed();
		AppStarter.settle();
	}

	private List<BreadcrumbItem> crumbs(View view, List<BreadcrumbItem> found) {
		if (view instanceof BreadcrumbItem) {
			found.add((BreadcrumbItem) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				crumbs(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	private List<String> path() {
		List<String> names = new ArrayList<String>();
		for (BreadcrumbItem item : crumbs(activity.breadcrumbView, new ArrayList<BreadcrumbItem>())) {
			names.add(item.getText().toString());
		}
		return names;
	}

	@Test
	public void breadcrumbShowsThePathAndLeadsBackUp() throws Exception {
		start("a.txt:1", "Documents/Old/b.txt:1");
		open("Documents");
		open("Old");
		assertEquals(Arrays.asList("b.txt"), listed());
		assertEquals(Arrays.asList("sdcard", "Documents", "Old"), path());

		crumbs(activity.breadcrumbView, new ArrayList<BreadcrumbItem>()).get(0).performClick();
		AppStarter.settle();
		assertEquals(Arrays.asList("Documents", "a.txt"), listed());
		assertEquals(Arrays.asList("sdcard"), path());
	}

	@Test
	public void savedSortOrderHoldsInEveryFolder() throws Exception {
		start("big.txt:300", "small.txt:3", "Documents/large.txt:50", "Documents/tiny.txt:5");
		assertEquals(Arrays.asList("Documents", "big.txt", "small.txt"), listed());

		menu(R.id.sort_by_size);
		assertEquals(Arrays.asList("Documents", "small.txt", "big.txt"), listed());
		open("Documents");
		assertEquals(Arrays.asList("tiny.txt", "large.txt"), listed());
		menu(R.id.sort_by_name);
		back();
		assertEquals(Arrays.asList("Documents", "big.txt", "small.txt"), listed());
	}

	@Test
	public void hiddenFilesFollowTheSetting() throws Exception {
		start(".secret:1", "notes.txt:1", "Documents/.cache:1", "Documents/report.txt:1");
		assertEquals(Arrays.asList("Documents", "notes.txt"), listed());

		menu(R.id.set_hide_file_show);
		assertEquals(Arrays.asList("Documents", ".secret", "notes.txt"), listed());
		open("Documents");
		assertEquals(Arrays.asList(".cache", "report.txt"), listed());
		menu(R.id.set_hide_file_hide);
		assertEquals(Arrays.asList("report.txt"), listed());
		back();
		assertEquals(Arrays.asList("Documents", "notes.txt"), listed());
	}
}
