/*
 * Checks that each drawer category lists the right files from the media store, and that the
 * settings filter them. files() builds a fresh storage folder of sized files. start() registers
 * the media provider over that folder and launches the app. open() taps a drawer item and returns
 * the names shown, while row() and thumbnailWidth() inspect single rows. files() must run first,
 * since start() and apk() both use the storage folder it sets. Preferences and installed packages
 * must be set before start() so the app reads them at launch.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.fileexplorer.view.FileItemView;
import com.lidroid.stubs.CoverServer;
import com.lidroid.stubs.MediaStoreProvider;
import com.mpatric.mp3agic.ID3v24Tag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The drawer's categories, listed from the media store (stand-in provider filled from the storage
 * made for the run): music, pictures, videos, documents and archives with the settings that filter
 * them, the music cover found by the songs' tags, and the APK manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	/**
	 * Gives each test its own directory, which is deleted afterwards; the storage is made as its
	 * "phone" subfolder.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set only by files(); it stays null until then, so start() and apk() depend on files() having
	 * run.
	 */
	private File storage;
	private MainActivity activity;
	private FileScreen screen;

	/** Files as "path:size". */
	private void files(String... files) throws Exception {
		// newFolder throws if the name already exists, so files() can be called only once per
		// test.
		storage = tmp.newFolder("phone");
		for (String file : files) {
			// Splits at the first colon, so "Music/song.mp3:20000" gives the name "Music/song.mp3"
			// and the size "20000".
			String name = file.substring(0, file.indexOf(':'));
			// Creates parent folders so that nested names such as "Backup/b.rar" can be written.
			new File(storage, name).getParentFile().mkdirs();
			RandomAccessFile out = new RandomAccessFile(new File(storage, name), "rw");
			// setLength sizes the file without writing any content, so a size of 0 gives an empty
			// file such as "Hidden/.nomedia".
			out.setLength(Long.parseLong(file.substring(name.length() + 1)));
			out.close();
		}
	}

	private void start() throws Exception {
		// Registered before the app starts, so its first media queries already see the files.
		MediaStoreProvider.register(storage);
		activity = AppStarter.start(storage);
		screen = new FileScreen(activity);
	}

	private List<String> open(int drawerItem) throws Exception {
		AppStarter.openDrawerItem(activity, drawerItem);
		// Names are returned in the order the list shows them, so the assertions also check the
		// sorting.
		return screen.listed();
	}

	private static List<String> list(String... names) {
		return Arrays.asList(names);
	}

	/** The shown row of the named entry. */
	private FileItemView row(String name) {
		// Only the children currently laid out are searched, so a row scrolled out of view would
		// not be found.
		AdapterView<?> list = (AdapterView<?>) screen.fragment().showView;
		for (int i = 0; i < list.getChildCount(); i++) {
			FileItemView row = (FileItemView) list.getChildAt(i);
			if (row.getNameView().getText().toString().equals(name)) {
				return row;
			}
		}
		throw new AssertionError("No row " + name);
	}

	/**
	 * The width of the thumbnail the row loads (the host draws no pixels, so sizes tell pictures
	 * apart).
	 */
	private static int thumbnailWidth(FileItemView row) throws Exception {
		// Settles the app up to 100 times until the image view holds a CacheableBitmapDrawable,
		// meaning the asynchronous load has finished. If it never arrives, the cast below fails
		// with a ClassCastException.
		for (int wait = 0; wait < 100 && !(row.getFileImageView().getDrawable() instanceof CacheableBitmapDrawable); wait++) {
			AppStarter.settle();
		}
		return ((CacheableBitmapDrawable) row.getFileImageView().getDrawable()).getBitmap().getWidth();
	}

	private static byte[] png(int size) throws Exception {
		// An all-black size by size image; only its dimensions matter, because sizes are what the
		// assertions compare.
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** An APK of the package, built with aapt, with an icon. */
	private File apk(String name, String packageName, int versionCode) throws Exception {
		// A fresh project folder per APK, holding an 8 px icon and a manifest with the given
		// label, package and versionCode.
		File dir = tmp.newFolder();
		new File(dir, "res/drawable").mkdirs();
		Files.write(new File(dir, "res/drawable/icon.png").toPath(), png(8));
		Files.write(new File(dir, "AndroidManifest.xml").toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
				+ " package=\"" + packageName + "\" android:versionCode=\"" + versionCode + "\">"
				+ "<application android:label=\"" + name + "\" android:icon=\"@drawable/icon\"/></manifest>").getBytes("UTF-8"));
		// The output goes straight into the storage folder, so the app finds it there at start.
		File apk = new File(storage, name);
		// Runs aapt from the PATH with the project folder as working directory, so the relative -M
		// and -S paths resolve. -f overwrites any existing output, and inheritIO shows aapt's
		// output in the test log.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res", "-I",
				"/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).directory(dir).inheritIO().start();
		assertEquals(0, aapt.waitFor());
		return apk;
	}

	/**
	 * Registers a package in Robolectric's package manager with only its name and versionCode,
	 * which is all the install-state checks compare.
	 */
	private static void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void categoriesListTheirFilesWithTheSettingsFilters() throws Exception {
		// With thresholds of 10240 bytes, song.mp3 (20000) and photo.jpg (20000) are kept, while
		// ring.mp3 and icon.png (100 each) are hidden. text_show "txt" keeps notes.txt but drops
		// report.pdf. Nothing under Hidden (which holds .nomedia) or .thumbs is expected in any
		// list.
		files("Music/song.mp3:20000", "Music/ring.mp3:100", "photo.jpg:20000", "icon.png:100", "movie.mp4:1000",
				"notes.txt:10", "report.pdf:10", "a.zip:10", "Backup/b.rar:10", "Hidden/.nomedia:0",
				"Hidden/x.jpg:20000", "Hidden/old.txt:10", ".thumbs/y.jpg:20000");
		// The values are stored as strings and committed before start(), so the app reads them at
		// launch.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("hide_small_music_files", "10240").putString("hide_small_picture_files", "10240")
				.putString("text_show", "txt").commit();
		start();

		assertEquals(list("song.mp3"), open(R.id.menu_music));
		assertEquals(list("photo.jpg"), open(R.id.menu_pics));
		assertEquals(list("movie.mp4"), open(R.id.menu_videos));
		assertEquals(list("notes.txt"), open(R.id.menu_doc));
		// Archives from different folders appear in one list, sorted by name.
		assertEquals(list("a.zip", "b.rar"), open(R.id.menu_zip));
	}

	@Test
	public void musicCoverIsFoundByTheSongsTags() throws Exception {
		// With no arguments, this only creates the empty storage folder.
		files();
		ID3v24Tag tag = new ID3v24Tag();
		tag.setArtist("The Testers");
		tag.setAlbum("Loopback");
		tag.setTitle("Green Song");
		FileOutputStream out = new FileOutputStream(new File(storage, "track01.mp3"));
		// The tag bytes come first; the frames below are appended after them.
		out.write(tag.toBytes());
		// The body is 40 copies of one 417-byte frame, with its first four bytes set and the rest
		// left zero.
		byte[] frame = new byte[417];
		frame[0] = (byte) 0xFF;
		frame[1] = (byte) 0xFB;
		frame[2] = (byte) 0x90;
		frame[3] = (byte) 0x64;
		for (int i = 0; i < 40; i++) {
			out.write(frame);
		}
		out.close();
		CoverServer covers = new CoverServer().start();
		// Both albums contain a song titled "Green Song", but only the second matches the tag's
		// artist and album. Its 8 px cover, against the other album's 4 px, shows which match was
		// used.
		covers.addAlbum("Other Band", "Other Album", png(4), "Green Song");
		covers.addAlbum("The Testers", "Loopback", png(8), "Blue Song", "Green Song");
		// Points the app at the local server; the finally block clears it so later tests do not
		// inherit it.
		System.setProperty("lidroid.cover.server", covers.baseUrl());
		try {
			start();
			assertEquals(list("track01.mp3"), open(R.id.menu_music));
			assertEquals(8, thumbnailWidth(row("track01.mp3")));
		} finally {
			System.clearProperty("lidroid.cover.server");
			covers.stop();
		}
	}

	@Test
	public void apkManagerShowsInstallStateAndIconAndInstallsByIntent() throws Exception {
		// A 100-byte file of zeros, which is not a valid APK; its row must still be listed.
		files("broken.apk:100");
		// The APKs cover the install states: game is at the installed version (3 against 3), tool
		// v2 is newer than the installed v1, and fresh is not installed. tool-old repeats tool at
		// the lower version 1.
		File game = apk("game.apk", "com.example.game", 3);
		apk("tool.apk", "com.example.tool", 2);
		apk("new.apk", "com.example.fresh", 1);
		apk("tool-old.apk", "com.example.tool", 1);
		install("com.example.game", 3);
		install("com.example.tool", 1);
		// Lower versions of a package beside a higher one are hidden.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("hide_low_apk", true).commit();
		start();

		// tool-old.apk is missing because hide_low_apk hides it beside tool.apk's higher version
		// 2.
		assertEquals(list("broken.apk", "game.apk", "new.apk", "tool.apk"), open(R.id.menu_apk));
		assertEquals(activity.getString(R.string.installed), row("game.apk").getInstallView().getText().toString());
		// An installed versionCode of 1 against the file's 2 shows the update label.
		assertEquals(activity.getString(R.string.update), row("tool.apk").getInstallView().getText().toString());
		assertEquals(View.GONE, row("new.apk").getInstallView().getVisibility());
		// The list draws the APK's icon into its 100 x 100 thumbnail.
		assertEquals(100, thumbnailWidth(row("new.apk")));
		// The unreadable APK gets no install label at all.
		assertEquals(View.GONE, row("broken.apk").getInstallView().getVisibility());

		// Tapping an APK starts an ACTION_VIEW intent whose data is the file's URI, which hands
		// the install to the system.
		screen.tap("game.apk");
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(game), install.getData());
	}
}
