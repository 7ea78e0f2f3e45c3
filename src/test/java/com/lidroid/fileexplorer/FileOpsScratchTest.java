package com.lidroid.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.editor.text.LZEditTextActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileOpsScratchTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void open() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		screen.tap("notes.txt");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		System.out.println("chooser " + chooser + " " + chooser.getExtras());
		IntentsActivity ia = Robolectric.buildActivity(IntentsActivity.class, chooser).setup().get();
		ListView lv = find(ia.getWindow().getDecorView(), ListView.class);
		System.out.println("rows " + lv.getCount());
		for (int i = 0; i < lv.getCount(); i++) System.out.println(" " + ((android.content.pm.ResolveInfo) lv.getItemAtPosition(i)).activityInfo.name);
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		Intent editor = shadowOf(ia).getNextStartedActivity();
		System.out.println("editor " + editor + " " + editor.getExtras());
		LZEditTextActivity ed = Robolectric.buildActivity(LZEditTextActivity.class, editor).setup().get();
		System.out.println("text " + find(ed.getWindow().getDecorView(), android.widget.EditText.class).getText());
		screen.tap("photo.jpg");
		chooser = shadowOf(activity).getNextStartedActivity();
		ia = Robolectric.buildActivity(IntentsActivity.class, chooser).setup().get();
		lv = find(ia.getWindow().getDecorView(), ListView.class);
		System.out.println("rows " + (lv == null ? null : lv.getCount()) + " next " + shadowOf(ia).getNextStartedActivity());
		for (int i = 0; lv != null && i < lv.getCount(); i++) System.out.println(" " + ((android.content.pm.ResolveInfo) lv.getItemAtPosition(i)).activityInfo.name);
	}

	@Test
	public void select() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		screen.longPress("notes.txt");
		screen.tap("song.mp3");
		screen.actionItem(R.id.invert_selection);
		System.out.println("checked " + FileAdapter.sCheckedItems.keySet());
		screen.actionItem(R.id.select_all);
		System.out.println("checked " + FileAdapter.sCheckedItems.keySet());
		screen.actionItem(R.id.share_files);
		Intent share = shadowOf(activity).getNextStartedActivity();
		System.out.println("share " + share + " " + share.getExtras());
		Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println("inner " + inner + " " + inner.getExtras());
		screen.longPress("Documents");
		screen.actionItem(R.id.create_shortcut);
		Intent sc = null;
		for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) if (b.getAction().endsWith("INSTALL_SHORTCUT")) sc = b;
		System.out.println("shortcut " + sc + " " + sc.getExtras());
	}

	@Test
	public void shortcut() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		screen.longPress("Documents");
		screen.actionItem(R.id.create_shortcut);
		Intent sc = null;
		for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) if (b.getAction().endsWith("INSTALL_SHORTCUT")) sc = b;
		activity.finish();
		MainActivity again = AppStarter.start(storage, (Intent) sc.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
		System.out.println("after shortcut " + new FileScreen(again).listed() + " " + again.currentFragment + " " + ((FileFragment) again.currentFragment).fileAdapter.getCurrentPath());
	}

	@Test
	public void picker() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		System.out.println("resolves " + RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(pick, 0));
		ChooseFileActivity a = Robolectric.buildActivity(ChooseFileActivity.class, pick).setup().get();
		AppStarter.settle();
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		System.out.println("rows " + lv.getCount() + " children " + lv.getChildCount() + " title " + ((android.widget.TextView) a.findViewById(R.id.title)).getText());
		for (int i = 0; i < lv.getCount(); i++) System.out.println(" " + a.adapter.getItem(i).getName());
		lv.performItemClick(lv.getChildAt(1), 1, 1);
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		AppStarter.settle();
		System.out.println("rows " + lv.getCount() + " title " + ((android.widget.TextView) a.findViewById(R.id.title)).getText());
		shadowOf(a.getMainLooper()).idle();
		lv.measure(0,0); lv.layout(0,0,480,800);
		System.out.println("children " + lv.getChildCount());
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		a.findViewById(R.id.create_folder).performClick();
		android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		find(d.getWindow().getDecorView(), android.widget.EditText.class).setText("Letters");
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppStarter.settle();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " disk " + Arrays.toString(new File(storage, "Documents").list()));
		System.out.println("rows " + lv.getCount());
		a.onBackPressed();
		AppStarter.settle();
		System.out.println("rows " + lv.getCount() + " title " + ((android.widget.TextView) a.findViewById(R.id.title)).getText());
		a.findViewById(R.id.ok).performClick();
		System.out.println("result " + shadowOf(a).getResultCode() + " " + shadowOf(a).getResultIntent() + " clip " + shadowOf(a).getResultIntent().getClipData());
	}

	private static void drag(View view, float x0, float x1, float y) {
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x1, y, 0));
	}

	@Test
	public void cancel() throws Exception {
		File storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		File fifo = new File(storage, "stream");
		new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor();
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		screen.longPress("stream");
		screen.actionItem(R.id.one_more);
		screen.tap("Documents");
		screen.paste();
		ListView tasks = (ListView) activity.findViewById(R.id.task_list);
		View drawer = activity.menuDrawer;
		drag(drawer, drawer.getWidth() - 10, drawer.getWidth() / 2, drawer.getHeight() / 2);
		AppStarter.settle();
		System.out.println("tasks " + tasks.getCount() + " children " + tasks.getChildCount());
		View row = tasks.getChildAt(1);
		dump(row);
		int[] at = new int[2];
		tasks.getLocationInWindow(at);
		int[] origin = new int[2];
		drawer.getLocationInWindow(origin);
		int x = at[0] - origin[0];
		drag(drawer, x + 10, x + tasks.getWidth() - 10, at[1] - origin[1] + row.getTop() + row.getHeight() / 2);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		AppStarter.settle();
		System.out.println("tasks " + tasks.getCount());
		java.io.RandomAccessFile w = new java.io.RandomAccessFile(fifo, "rw");
		w.write("abc".getBytes());
		w.close();
		for (int i = 0; i < 100; i++) {
			AppStarter.settle();
			for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) if (b.getAction().endsWith("ACTION_STATE")) { System.out.println("state " + b.getExtras()); i = 1000; }
		}
		System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " disk " + Arrays.toString(new File(storage, "Documents").list()) + " " + new FileScreen(activity).listed());
	}
	void dump(View v) {
		if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) System.out.println("  text: " + ((android.widget.TextView) v).getText());
		if (v instanceof android.widget.ProgressBar) System.out.println("  bar: " + v.getVisibility() + " " + ((android.widget.ProgressBar) v).isIndeterminate());
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i));
	}

	<T> T find(View v, Class<T> c) {
		if (c.isInstance(v)) return c.cast(v);
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { T t = find(((android.view.ViewGroup) v).getChildAt(i), c); if (t != null) return t; }
		return null;
	}
}
