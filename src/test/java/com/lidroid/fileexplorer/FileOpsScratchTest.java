package com.lidroid.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.ActionMode;
import com.lidroid.fileexplorer.adapter.FileAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileOpsScratchTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	MainActivity activity;
	FileFragment f() { return (FileFragment) activity.currentFragment; }
	int pos(String name) {
		for (int i = 0; i < f().fileAdapter.getCount(); i++) if (f().fileAdapter.getItem(i).getName().equals(name)) return i;
		return -1;
	}
	void longPress(String name) throws Exception {
		AdapterView<?> list = (AdapterView<?>) f().showView;
		int p = pos(name);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(p), p, p);
		AppStarter.settle();
	}
	void actionItem(int id) throws Exception {
		Field m = FileFragment.class.getDeclaredField("mActionMode");
		m.setAccessible(true);
		ActionMode mode = (ActionMode) m.get(f());
		((MenuWrapper) mode.getMenu()).unwrap().performIdentifierAction(id, 0);
		AppStarter.settle();
	}

	@Test
	public void explore() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		activity = AppStarter.start(storage);
		longPress("notes.txt");
		actionItem(R.id.one_more);
		longPress("photo.jpg");
		actionItem(R.id.multi_copy);
		AdapterView<?> list = (AdapterView<?>) f().showView;
		int p = pos("Documents");
		list.performItemClick(list.getChildAt(p), p, p);
		AppStarter.settle();
		f().getPasteBoard().performClick();
		Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
		System.out.println("intent " + next + " " + next.getExtras());
		System.out.println("resolves " + RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
		PasteBinActivity bin = Robolectric.buildActivity(PasteBinActivity.class, next).setup().get();
		android.widget.GridView grid = (android.widget.GridView) bin.findViewById(R.id.paste_grid_view);
		System.out.println("bin rows " + grid.getCount() + " children " + grid.getChildCount());
		for (int i = 0; i < grid.getChildCount(); i++) System.out.println(" row " + ((android.widget.TextView) grid.getChildAt(i).findViewById(R.id.file_name)).getText());
		bin.findViewById(R.id.paste_action).performClick();
		System.out.println("finishing " + bin.isFinishing() + " result " + shadowOf(bin).getResultCode());
		activity.onActivityResult(1, shadowOf(bin).getResultCode(), null);
		for (int i = 0; i < 50; i++) { AppStarter.settle(); if (ShadowToast.getLatestToast() != null) break; }
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		System.out.println("disk " + Arrays.toString(new File(storage, "Documents").list()) + Arrays.toString(storage.list()));
		System.out.println("list " + f().fileAdapter.getData());
		android.widget.ListView tasks = (android.widget.ListView) activity.findViewById(R.id.task_list);
		System.out.println("tasks " + tasks.getCount());
	}
}
