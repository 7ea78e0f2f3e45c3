/*
 * Drives the app's main file list under Robolectric on a fresh folder from JUnit's
 * TemporaryFolder, checking each operation both on disk and in what the screen lists. Every test
 * but the picker one calls start first, which builds the folder from short entry strings and only
 * then starts the activity, so storage, activity and screen are set in that order and shared by
 * the helpers. The helpers disk, answer, toasted and path read results back as sorted listings,
 * dialog input, shown toasts and absolute paths. Work that finishes later is awaited by calling
 * AppStarter.settle, in loops of up to 100 rounds where needed.
 */
package com.lidroid.fileexplorer;

import static com.lidroid.fileexplorer.FileScreen.find;
import static com.lidroid.fileexplorer.FileScreen.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.editor.text.LZEditTextActivity;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.service.FileService;
import com.lidroid.fileexplorer.view.FileDetailView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file operations of the main screen's file list, each from the app's start on a storage made
 * for the run: open with an app, copy and cut through the paste bin, a paste task cancelled from
 * the task drawer, delete, rename, create, details, multi-select, share, the folder shortcut, and
 * the file picker other apps reach.
 */
@RunWith(RobolectricTestRunner.class)
public class FileOpsTest {

	/**
	 * Each test gets its own folder, deleted when the test ends, so no test sees another's files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Root of the storage for the current test, set by start or, in the picker test, directly.
	 */
	private File storage;
	private MainActivity activity;
	private FileScreen screen;

	/** Entries are "name:size" files, "name/" folders and "name|" pipes. */
	private void start(String... entries) throws Exception {
		// TemporaryFolder.newFolder throws when the folder already exists, so start can run only
		// once per test.
		storage = tmp.newFolder("phone");
		for (String entry : entries) {
			// Splitting on ':' or '|' drops the size or pipe marker, so "Old/d.txt:1" gives
			// "Old/d.txt"; for "Documents/" java.io.File drops the trailing slash and names the
			// folder itself.
			File file = new File(storage, entry.split("[:|]")[0]);
			// Parent folders are made here, so nested entries such as "Music/Live/b.mp3:500" need
			// no separate folder entry.
			file.getParentFile().mkdirs();
			if (entry.endsWith("/")) {
				file.mkdirs();
			} else if (entry.endsWith("|")) {
				// Needs a mkfifo command on the host; waitFor makes sure the pipe exists before
				// the activity lists the folder.
				new ProcessBuilder("mkfifo", file.getPath()).start().waitFor();
			} else {
				FileOutputStream out = new FileOutputStream(file);
				// The file holds that many zero bytes, so "notes.txt:5" is a 5-byte file; only the
				// sizes matter to the tests.
				out.write(new byte[Integer.parseInt(entry.split(":")[1])]);
				out.close();
			}
		}
		// The activity starts only after the whole tree exists, so its first listing already shows
		// every entry.
		activity = AppStarter.start(storage);
		screen = new FileScreen(activity);
	}

	/**
	 * Takes a path relative to storage ("" is the root) and sorts the names, since File.list gives
	 * no order.
	 */
	private List<String> disk(String folder) {
		List<String> names = new ArrayList<String>(Arrays.asList(new File(storage, folder).list()));
		java.util.Collections.sort(names);
		return names;
	}

	/** Types text into the dialog showing and presses its OK button. */
	private static void answer(String text) throws Exception {
		// Reads the latest dialog, so it must follow the action that opened it.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStarter.settle();
	}

	/**
	 * Formats the expected text with the same arguments the app passes, so a toast naming a
	 * different path does not match.
	 */
	private boolean toasted(int id, Object... args) {
		return ShadowToast.showedToast(activity.getString(id, args));
	}

	private String path(String name) {
		return new File(storage, name).getPath();
	}

	@Test
	public void textOpensInTheAppsEditorAndImagesOfferTheViewerFirst() throws Exception {
		start("notes.txt:0", "photo.jpg:3");
		// The file is created empty and then given text, so the editor has known content to show.
		Files.write(new File(path("notes.txt")).toPath(), "hello\n".getBytes("UTF-8"));
		screen.tap("notes.txt");
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.fromFile(new File(path("notes.txt"))), open.getData());
		// The intent the tap started is fed to the app's chooser, whose first row must be the
		// app's own text editor.
		IntentsActivity chooser = Robolectric.buildActivity(IntentsActivity.class, open).setup().get();
		ListView apps = find(chooser.getWindow().getDecorView(), ListView.class);
		assertEquals(LZEditTextActivity.class.getName(), ((ResolveInfo) apps.getItemAtPosition(0)).activityInfo.name);
		apps.performItemClick(apps.getChildAt(0), 0, 0);
		// Clicking that row starts the editor with the file; building it from that intent checks
		// it loaded the file's text.
		LZEditTextActivity editor = Robolectric.buildActivity(LZEditTextActivity.class,
				shadowOf(chooser).getNextStartedActivity()).setup().get();
		assertEquals("hello\n", find(editor.getWindow().getDecorView(), EditText.class).getText().toString());

		screen.tap("photo.jpg");
		chooser = Robolectric.buildActivity(IntentsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		apps = find(chooser.getWindow().getDecorView(), ListView.class);
		assertEquals("com.lidroid.fileexplorer.image.ImageSlideActivity", ((ResolveInfo) apps.getItemAtPosition(0)).activityInfo.name);

		// A plain file whose name reads like an archive entry opens as the file it is.
		File entryLike = new File(storage, "old.zip#notes.txt");
		Files.write(entryLike.toPath(), "kept\n".getBytes("UTF-8"));
		// Built straight from a VIEW intent, so the name with '#' reaches the editor unchanged.
		editor = Robolectric.buildActivity(LZEditTextActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.fromFile(entryLike))).setup().get();
		assertEquals("kept\n", find(editor.getWindow().getDecorView(), EditText.class).getText().toString());
	}

	@Test
	public void copiedAndCutFilesArePastedIntoTheOpenFolder() throws Exception {
		// The root notes.txt has 5 bytes and Documents/notes.txt 1, so a pasted copy of length 5
		// shows which file was copied.
		start("notes.txt:5", "empty.txt:0", "Documents/notes.txt:1");
		screen.longPress("notes.txt");
		// one_more puts notes.txt in the paste bin; multi_copy adds empty.txt, giving the bin's
		// two entries.
		screen.actionItem(R.id.one_more);
		screen.longPress("empty.txt");
		screen.actionItem(R.id.multi_copy);
		screen.tap("Documents");
		screen.fragment().getPasteBoard().performClick();
		Intent show = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Resolving the started intent confirms that the paste board opens PasteBinActivity.
		assertEquals(PasteBinActivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(show, 0).activityInfo.name);
		PasteBinActivity bin = Robolectric.buildActivity(PasteBinActivity.class, show).setup().get();
		assertEquals(2, ((GridView) bin.findViewById(R.id.paste_grid_view)).getCount());
		bin.findViewById(R.id.paste_action).performClick();
		// Paste finishes later, so settle repeats until three names are listed or 100 rounds pass.
		for (int i = 0; i < 100 && screen.listed().size() < 3; i++) {
			AppStarter.settle();
		}

		// The name clash in Documents yields "Copy of notes.txt", while empty.txt keeps its name.
		assertEquals(Arrays.asList("Copy of notes.txt", "empty.txt", "notes.txt"), screen.listed());
		// The root still holds notes.txt but not empty.txt: the one_more entry was copied and the
		// multi_copy entry moved.
		assertEquals(Arrays.asList("Documents", "notes.txt"), disk(""));
		assertEquals(5, new File(storage, "Documents/Copy of notes.txt").length());
		assertTrue(toasted(R.string.paste_ok, path("notes.txt")));
		assertTrue(toasted(R.string.paste_ok, path("empty.txt")));
	}

	@Test
	public void swipingAPasteTaskAwayCancelsIt() throws Exception {
		// A pipe as the source holds the copy at its start until the test writes into it.
		start("Documents/", "stream|");
		// A long press starts selection and one_more puts the pipe in the paste bin.
		screen.longPress("stream");
		screen.actionItem(R.id.one_more);
		screen.tap("Documents");
		screen.paste();
		View drawer = activity.menuDrawer;
		// Drags from near the right edge to the middle at half height to open the task drawer.
		drag(drawer, drawer.getWidth() - 10, drawer.getWidth() / 2, drawer.getHeight() / 2);
		AppStarter.settle();
		ListView tasks = (ListView) activity.findViewById(R.id.task_list);
		assertEquals(2, tasks.getCount()); // the tutorial row, then the task
		View row = tasks.getChildAt(1);
		assertEquals("stream", find(row, TextView.class).getText().toString());
		// The progress bar stays shown while the copy waits on the empty pipe.
		assertEquals(View.VISIBLE, find(row, android.widget.ProgressBar.class).getVisibility());

		int[] list = new int[2];
		int[] origin = new int[2];
		tasks.getLocationInWindow(list);
		drawer.getLocationInWindow(origin);
		// drag takes coordinates within the drawer, so the list's window position is made relative
		// to the drawer's.
		int x = list[0] - origin[0];
		// Swipes across the task row at its middle height, from the list's left edge to its right.
		drag(drawer, x + 10, x + tasks.getWidth() - 10, list[1] - origin[1] + row.getTop() + row.getHeight() / 2);
		// Runs the main looper's delayed work for a second so the swipe's effects are done before
		// the count is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AppStarter.settle();
		assertEquals(1, tasks.getCount());

		// Opening a pipe for read and write does not block; writing 3 bytes and closing lets the
		// copy read again and end as cancelled.
		RandomAccessFile pipe = new RandomAccessFile(path("stream"), "rw");
		pipe.write(new byte[3]);
		pipe.close();
		Intent state = null;
		// Keeps the last ACTION_STATE broadcast seen, settling up to 100 times until one arrives.
		for (int i = 0; i < 100 && state == null; i++) {
			AppStarter.settle();
			for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
				state = FileService.ACTION_STATE.equals(sent.getAction()) ? sent : state;
			}
		}
		assertEquals(FileService.STATE_CANCELLED, state.getIntExtra(FileService.EXTRA_STATE, 0));
		// A cancelled task must not report a successful paste.
		assertFalse(toasted(R.string.paste_ok, path("stream")));
	}

	@Test
	public void deleteAsksFirstThenRemovesTheChecked() throws Exception {
		start("a.txt:1", "b.txt:1", "c.txt:1", "Old/d.txt:1");
		screen.longPress("a.txt");
		// With selection on, tapping Old checks it instead of opening it.
		screen.tap("Old");
		screen.actionItem(R.id.multi_delete);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Delete asks first; nothing is removed until OK is pressed.
		assertEquals(activity.getString(R.string.ask_delete), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStarter.settle();

		// a.txt and the folder Old, with d.txt inside, are gone.
		assertEquals(Arrays.asList("b.txt", "c.txt"), disk(""));
		assertEquals(Arrays.asList("b.txt", "c.txt"), screen.listed());
	}

	@Test
	public void renameChangesTheNameOnDiskAndInTheList() throws Exception {
		start("photo.jpg:4", "notes.txt:1");
		screen.longPress("photo.jpg");
		screen.actionItem(R.id.rename);
		answer("holiday.jpg");

		assertEquals(Arrays.asList("holiday.jpg", "notes.txt"), disk(""));
		assertEquals(Arrays.asList("holiday.jpg", "notes.txt"), screen.listed());
		assertEquals(4, new File(storage, "holiday.jpg").length());

		// a taken name is refused, so the file that holds it stays
		screen.longPress("holiday.jpg");
		screen.actionItem(R.id.rename);
		answer("notes.txt");
		assertEquals(Arrays.asList("holiday.jpg", "notes.txt"), disk(""));
		// notes.txt keeps its 1 byte, so the 4-byte file did not overwrite it.
		assertEquals(1, new File(storage, "notes.txt").length());
	}

	@Test
	public void createFileAndFolderRefuseEmptyAndTakenNames() throws Exception {
		start("notes.txt:1");
		shadowOf(activity).clickMenuItem(R.id.create_folder);
		answer("Letters");
		shadowOf(activity).clickMenuItem(R.id.create_file);
		answer("todo.txt");
		assertEquals(Arrays.asList("Letters", "notes.txt", "todo.txt"), disk(""));
		assertEquals(Arrays.asList("Letters", "notes.txt", "todo.txt"), screen.listed());
		assertTrue(new File(storage, "Letters").isDirectory());
		assertTrue(toasted(R.string.new_file_success));

		shadowOf(activity).clickMenuItem(R.id.create_folder);
		// A file already holds this name, so a folder of the same name is refused.
		answer("notes.txt");
		assertTrue(toasted(R.string.new_file_exists));
		shadowOf(activity).clickMenuItem(R.id.create_folder);
		// A name of only a space gives the disallow message, while the empty name below gives the
		// failure message.
		answer(" ");
		assertTrue(toasted(R.string.error_disallow_operate));
		shadowOf(activity).clickMenuItem(R.id.create_file);
		answer("");
		assertTrue(toasted(R.string.new_file_fail));
		// None of the refused names changed the disk.
		assertEquals(Arrays.asList("Letters", "notes.txt", "todo.txt"), disk(""));

		// A .nomedia file tells the media scan about the folder that holds it.
		shadowOf(activity).clickMenuItem(R.id.create_file);
		answer(".nomedia");
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast carries the folder holding .nomedia in its "target" extra.
		assertEquals(storage.getPath(), sent.get(sent.size() - 1).getStringExtra("target"));
	}

	@Test
	public void detailsCountWhatAFolderHolds() throws Exception {
		// Music holds 1000 + 500 = 1500 bytes in 2 files and 2 folders, Live and Live/Old, so
		// nested contents count while Music itself does not.
		start("Music/a.mp3:1000", "Music/Live/b.mp3:500", "Music/Live/Old/", "c.txt:1");
		screen.longPress("Music");
		screen.actionItem(R.id.file_details);
		FileDetailView details = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), FileDetailView.class);

		// The expected text joins the size, folder count and file count with the same spacer
		// strings the view uses.
		assertEquals(activity.getString(R.string.detail_size, Formatter.formatFileSize(activity, 1500)) + "      "
				+ activity.getString(R.string.file_dir_number, 2) + "   |   " + activity.getString(R.string.file_number, 2),
				details.getSizeText().getText().toString());
		assertEquals(activity.getString(R.string.detail_path, path("Music")), find(details, TextView.class).getText().toString());
	}

	/** The picture view of a folder and the pictures category hand their checked items on too. */
	@Test
	public void copyInThePictureViewsReachesThePasteBin() throws Exception {
		start("DCIM/a.png:1", "DCIM/b.png:1");
		screen.tap("DCIM");
		screen.longPress("a.png");
		// switchShowViewType is private, so reflection switches the open folder to the grid flow
		// view with a.png still checked.
		java.lang.reflect.Method switchType = FileFragment.class.getDeclaredMethod("switchShowViewType", int.class);
		switchType.setAccessible(true);
		switchType.invoke(screen.fragment(), com.lidroid.fileexplorer.util.ShowViewFactory.GRID_FLOW_VIEW);
		screen.actionItem(R.id.one_more);
		assertEquals(1, PasteBin.getInstance().getAllFiles().size());

		// PasteBin is a single shared instance, so it is cleared before the second count.
		PasteBin.getInstance().clear();
		// Registers a media store over the storage so the pictures category can find both
		// pictures.
		com.lidroid.stubs.MediaStoreProvider.register(storage);
		AppStarter.openDrawerItem(activity, R.id.menu_pics);
		ViewGroup grid = (ViewGroup) screen.fragment().showView;
		grid.getChildAt(0).performLongClick();
		grid.getChildAt(1).performClick();
		screen.actionItem(R.id.one_more);
		// After these steps the bin must hold exactly one file again.
		assertEquals(1, PasteBin.getInstance().getAllFiles().size());
	}

	@Test
	public void multiSelectCountsAndFitsTheActionList() throws Exception {
		start("a.txt:1", "b.txt:1", "Old/");
		screen.longPress("a.txt");
		// mActionMode is private; reading it shows the action mode's menu, its count view, and
		// finally that the mode has ended.
		Field mode = FileFragment.class.getDeclaredField("mActionMode");
		mode.setAccessible(true);
		Menu menu = ((ActionMode) mode.get(screen.fragment())).getMenu();
		TextView count = (TextView) ((ActionMode) mode.get(screen.fragment())).getCustomView().findViewById(R.id.count);
		assertEquals("1", count.getText().toString());
		// With one item checked, rename and the open-with item are offered.
		assertTrue(menu.findItem(R.id.rename).isVisible() && menu.findItem(R.id.intents).isVisible());
		screen.tap("b.txt");
		assertEquals("2", count.getText().toString());
		// With two checked, rename and details are hidden, as they act on one item only.
		assertFalse(menu.findItem(R.id.rename).isVisible() || menu.findItem(R.id.file_details).isVisible());
		// Inverting a.txt and b.txt leaves only Old checked; sCheckedItems is keyed by path.
		screen.actionItem(R.id.invert_selection);
		assertEquals(Arrays.asList(path("Old")), new ArrayList<String>(FileAdapter.sCheckedItems.keySet()));
		assertEquals("1", count.getText().toString());
		screen.actionItem(R.id.select_all);
		assertEquals("3", count.getText().toString());
		screen.tap("a.txt");
		screen.tap("b.txt");
		screen.tap("Old");
		// Unticking all three empties the checked map and ends the action mode.
		assertTrue(FileAdapter.sCheckedItems.isEmpty());
		assertEquals(null, mode.get(screen.fragment()));
	}

	@Test
	public void shareSendsOneFileOrSeveral() throws Exception {
		start("notes.txt:1", "photo.jpg:1", "Old/");
		screen.longPress("notes.txt");
		screen.actionItem(R.id.share_files);
		// The started activity is a chooser; the send intent itself travels in EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(Uri.parse("file://" + path("notes.txt")), send.getParcelableExtra(Intent.EXTRA_STREAM));

		screen.longPress("photo.jpg");
		screen.tap("notes.txt");
		screen.tap("Old");
		screen.actionItem(R.id.share_files);
		// Three items are checked but only two streams are sent: the folder Old is left out, and
		// the files keep the order they were checked in.
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals(Arrays.asList(Uri.parse("file://" + path("photo.jpg")), Uri.parse("file://" + path("notes.txt"))),
				send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void folderShortcutOpensTheFolderFromTheHomeScreen() throws Exception {
		start("Documents/Old/a.txt:1", "notes.txt:1");
		screen.tap("Documents");
		screen.longPress("Old");
		screen.actionItem(R.id.create_shortcut);
		// The shortcut is installed by a launcher broadcast, read back as the last one sent.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		assertEquals("Old", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		activity.finish();

		// Starting the app again with the shortcut's intent opens Documents/Old directly.
		MainActivity launched = AppStarter.start(storage, (Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
		FileScreen opened = new FileScreen(launched);
		assertEquals(path("Documents/Old"), opened.fragment().fileAdapter.getCurrentPath());
		assertEquals(Arrays.asList("a.txt"), opened.listed());
	}

	@Test
	public void pickerReturnsTheTickedPaths() throws Exception {
		// Builds its own sample storage and points external storage at it instead of calling
		// start.
		storage = tmp.newFolder("phone");
		AppStarter.sampleStorage(storage);
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		// The first activity that answers a GET_CONTENT request is the app's picker.
		assertEquals(ChooseFileActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(pick, 0).get(0).activityInfo.name);
		ChooseFileActivity picker = Robolectric.buildActivity(ChooseFileActivity.class, pick).setup().get();
		AppStarter.settle();
		ListView list = (ListView) picker.findViewById(android.R.id.list);
		assertEquals(4, list.getCount());
		picker.findViewById(R.id.ok).performClick();
		// OK with nothing ticked only shows a toast asking to tap an item.
		assertTrue(ShadowToast.showedToast(picker.getString(R.string.click_item_to_choose)));

		list.performItemClick(list.getChildAt(1), 1, 1); // notes.txt
		// Tapping a folder opens it rather than ticking it.
		list.performItemClick(list.getChildAt(0), 0, 0); // Documents
		AppStarter.settle();
		assertEquals("Documents", ((TextView) picker.findViewById(R.id.title)).getText().toString());
		picker.findViewById(R.id.create_folder).performClick();
		answer("Letters");
		assertTrue(new File(storage, "Documents/Letters").isDirectory());
		// Documents now lists Letters beside report.txt.
		assertEquals(2, list.getCount());
		list.performItemClick(list.getChildAt(1), 1, 1); // report.txt
		// Back returns to the root of four entries, and the ticks made in both folders are kept.
		picker.onBackPressed();
		AppStarter.settle();
		assertEquals(4, list.getCount());
		picker.findViewById(R.id.ok).performClick();

		Intent result = shadowOf(picker).getResultIntent();
		// The first ticked file is the result's data, and the clip data holds both ticks in the
		// order they were made.
		assertEquals(Uri.fromFile(new File(storage, "notes.txt")), result.getData());
		assertEquals(2, result.getClipData().getItemCount());
		assertEquals(Uri.fromFile(new File(storage, "Documents/report.txt")), result.getClipData().getItemAt(1).getUri());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
	}
}
