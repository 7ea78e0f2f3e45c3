/*
 * Robolectric tests that build a storage folder on disk, start the app on it with AppStarter and
 * drive the file list through FileScreen taps. Work that finishes later, such as thumbnail loading
 * or saving a picture, is awaited with waitFor, which settles the app between checks. The view
 * helper follows a tap through the chooser and IntentsActivity to ImageSlideActivity, so both
 * tests reach the viewer the same way. Pictures are encoded in memory with ImageIO, and the saved
 * copy is compared with a second encoding made by the same call.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lidroid.fileexplorer.image.ImageSlideActivity;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.view.FileItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Pictures opened from the file list the app starts on: a folder of pictures shows their thumbnails
 * in the list and in the viewer's strip; a picture inside an archive can be saved as a copy.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesFromListTest {

	/**
	 * TemporaryFolder gives every test a fresh folder that is deleted afterwards, so each test can
	 * create its own "phone" folder.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Polls at most 300 times and settles the app after each failed check; the final assertTrue
	 * makes a condition that never holds fail the test instead of hanging it.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) {
			AppStarter.settle();
		}
		assertTrue(condition.call());
	}

	// true when every row of the list shows a loaded thumbnail
	private static boolean thumbnailsShown(AbsListView list) {
		// Returns false at the first visible row whose image is not yet a CacheableBitmapDrawable.
		for (int i = 0; i < list.getChildCount(); i++) {
			ImageView image = ((FileItemView) list.getChildAt(i)).getFileImageView();
			if (!(image.getDrawable() instanceof CacheableBitmapDrawable)) {
				return false;
			}
		}
		// The count check also treats an empty or partly laid-out list as not ready, because the
		// folder holds exactly three pictures.
		return list.getChildCount() == 3;
	}

	private static byte[] picture(String format) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A new BufferedImage is all black and TYPE_INT_RGB has no alpha, so the same image can be
		// written as "png" or "jpg".
		ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), format, out);
		return out.toByteArray();
	}

	// Taps the picture in the list and picks the app's viewer in the chooser.
	private static ImageSlideActivity view(MainActivity activity, FileScreen screen, String name) throws Exception {
		screen.tap(name);
		// The tap starts a chooser rather than the viewer, and taking it from the shadow removes
		// it from the queue of started activities.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		IntentsActivity intents = Robolectric.buildActivity(IntentsActivity.class, chooser).setup().get();
		// Picks the chooser's first entry; the next assertion checks that it led to
		// ImageSlideActivity.
		intents.onItemClick(null, null, 0, 0);
		Intent view = shadowOf(intents).getNextStartedActivity();
		assertEquals(ImageSlideActivity.class.getName(), view.getComponent().getClassName());
		return Robolectric.buildActivity(ImageSlideActivity.class, view).setup().get();
	}

	@Test
	public void aFolderOfPicturesShowsThumbnailsInTheListAndInTheViewer() throws Exception {
		File storage = tmp.newFolder("phone");
		File pictures = new File(storage, "Pictures");
		pictures.mkdirs();
		for (String name : new String[] { "a.png", "b.jpg", "c.png" }) {
			// substring(2) turns "b.jpg" into "jpg", the ImageIO format name for that file.
			Files.write(new File(pictures, name).toPath(), picture(name.substring(2)));
		}
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		screen.tap("Pictures");
		final AbsListView list = (AbsListView) screen.fragment().showView;
		waitFor(() -> thumbnailsShown(list));

		ImageSlideActivity viewer = view(activity, screen, "b.jpg");
		final Gallery strip = (Gallery) viewer.findViewById(R.id.indicator);
		// Waits until the strip has its adapter, three children, and a loaded drawable in the
		// third child's thumb_image.
		waitFor(() -> strip.getAdapter() != null && strip.getChildCount() == 3
				&& ((ImageView) strip.getChildAt(2).findViewById(R.id.thumb_image)).getDrawable() != null);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.bottom).getVisibility());
		// The strip must select the tapped picture, not the first one in the folder.
		assertEquals("b.jpg", ((FileBase) strip.getSelectedItem()).getName());
	}

	@Test
	public void aPictureInAnArchiveIsSavedAsACopy() throws Exception {
		File storage = tmp.newFolder("phone");
		// An archive with two picture entries at the storage root.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(storage, "pictures.zip")));
		for (String name : new String[] { "a.png", "b.png" }) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(picture("png"));
		}
		// Closing writes the archive's central directory; without it the zip could not be read.
		zip.close();
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		// Tapping the archive lists its entries on the same screen, so the next tap can pick b.png
		// inside it.
		screen.tap("pictures.zip");
		ImageSlideActivity viewer = view(activity, screen, "b.png");
		final View save = viewer.findViewById(R.id.image_save);
		waitFor(() -> save.getVisibility() == View.VISIBLE);
		save.performClick();
		// The copy is expected under lidroid/image below the storage root, keeping the entry's
		// name.
		final File copy = new File(storage, "lidroidfile/image/b.png");
		final List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Saving counts as done once some broadcast carries the copy's path in its "src" extra;
		// only then are the file's bytes read.
		waitFor(() -> {
			for (Intent sent : broadcasts) {
				if (copy.getPath().equals(sent.getStringExtra("src"))) {
					return true;
				}
			}
			return false;
		});
		assertArrayEquals(picture("png"), Files.readAllBytes(copy.toPath()));
	}
}
