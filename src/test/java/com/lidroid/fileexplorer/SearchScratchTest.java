package com.lidroid.fileexplorer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.stubs.MediaStoreProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SearchScratchTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void texts(View v, String ind) {
		if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + ": " + ((TextView) v).getText() + " vis=" + v.getVisibility());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), ind + " ");
	}

	@Test
	public void explore() throws Exception {
		File storage = tmp.newFolder("phone");
		String[] names = {"song.mp3", "photo.jpg", "movie.mp4", "notes.txt", "report.pdf", "a.zip", "b.apk", "Hidden/.nomedia", "Hidden/x.jpg"};
		for (String n : names) {
			File f = new File(storage, n);
			f.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			out.write(new byte[20000]);
			out.close();
		}
		MediaStoreProvider.register(storage);
		MainActivity activity = AppStarter.start(storage);
		int[] ids = {R.id.menu_music, R.id.menu_pics, R.id.menu_videos, R.id.menu_doc, R.id.menu_zip, R.id.menu_apk, R.id.menu_favorite, R.id.menu_storage};
		for (int id : ids) {
			System.out.println("=== " + activity.getResources().getResourceEntryName(id));
			try {
				AppStarter.openDrawerItem(activity, id);
				System.out.println("fragment " + activity.currentFragment);
				if (activity.currentFragment instanceof FileFragment) {
					FileFragment f = (FileFragment) activity.currentFragment;
					for (int i = 0; i < f.fileAdapter.getCount(); i++) System.out.println("  " + f.fileAdapter.getItem(i).getPath() + " " + f.fileAdapter.getItem(i).getClass().getSimpleName());
				} else texts(activity.findViewById(R.id.container), "");
			} catch (Throwable t) { t.printStackTrace(System.out); }
		}
	}
}
