/*
 * Before each test, builds a folder of three 64 by 48 PNGs and a text file. It then opens
 * ImageSlideActivity on one picture through a VIEW intent that carries the folder as parent_path,
 * and checks paging, double-tap zoom, names with special characters, sharing and deleting. The
 * pictures arrive some time after setup, so open and currentPhoto poll through waitFor, which
 * idles the main looper between short sleeps until the condition holds.
 */
package com.lidroid.fileexplorer.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.lidroid.fileexplorer.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Set fresh by makeImages before every test.
	 */
	private File dir;

	@Before
	public void makeImages() throws Exception {
		dir = tmp.newFolder("pictures");
		for (String name : new String[] { "a.png", "b.png", "c.png" }) {
			ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
		}
		// A file that is not a picture. The pager count of 3 shows that it is left out.
		new File(dir, "notes.txt").createNewFile();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 500 rounds of idling and 10 ms sleeps, about five seconds, then a final check that
		// fails the test if the condition still does not hold.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	// The VIEW intent a tap on the picture sends on through the chooser; the manifest routes it here.
	private ImageSlideActivity open(String name) throws Exception {
		return open(Uri.fromFile(new File(dir, name)));
	}

	private ImageSlideActivity open(Uri uri) throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png");
		// The folder path goes along as an extra, and the viewer pages through that folder's
		// pictures.
		intent.putExtra("parent_path", dir.getPath());
		assertEquals(ImageSlideActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0).get(0).activityInfo.name);
		final ImageSlideActivity activity = Robolectric.buildActivity(ImageSlideActivity.class, intent).setup().get();
		// pagerAdapter is set only once the pictures are in, so tests read the pager after this
		// point.
		waitFor(() -> activity.pagerAdapter != null);
		return activity;
	}

	private static ViewPager pager(ImageSlideActivity activity) {
		return (ViewPager) activity.findViewById(R.id.view_pager);
	}

	private static String current(ImageSlideActivity activity) {
		// The pager position indexes activity.files, so the name tells which picture is on screen.
		return activity.files.get(pager(activity).getCurrentItem()).getName();
	}

	// the page view showing the current picture, once its bitmap is in
	private static PhotoView currentPhoto(final ImageSlideActivity activity) throws Exception {
		// A one-element array lets the lambda hand the found view back out.
		final PhotoView[] photo = new PhotoView[1];
		waitFor(() -> {
			ViewPager pager = pager(activity);
			for (int i = 0; i < pager.getChildCount(); i++) {
				PhotoView p = (PhotoView) pager.getChildAt(i).findViewById(R.id.photo_view);
				// Width 64 picks a page whose test bitmap has loaded. The page whose left edge
				// equals the pager's scroll is the one on screen, because neighbouring pages are
				// laid out as well.
				if (p.getDrawable() != null && p.getDrawable().getIntrinsicWidth() == 64
						&& pager.getChildAt(i).getLeft() == pager.getScrollX()) {
					photo[0] = p;
				}
			}
			return photo[0] != null;
		});
		return photo[0];
	}

	private static void tap(View view, long time) {
		// Down and up at (40, 40), 50 ms apart, make one tap. Two taps 200 ms apart fall within
		// the double-tap window.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40, 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 40, 40, 0));
	}

	private static float scale(View photo) {
		float[] values = new float[9];
		((PhotoView) photo).getImageMatrix().getValues(values);
		// MSCALE_X of the image matrix is the horizontal zoom applied to the bitmap.
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void picturesOfTheFolderPageFromTheTappedOneAndZoomOnDoubleTap() throws Exception {
		ImageSlideActivity activity = open("b.png");
		// Three pages, not four, because notes.txt is not paged.
		assertEquals(3, pager(activity).getAdapter().getCount());
		assertEquals("b.png", current(activity));
		int position = pager(activity).getCurrentItem();
		// The counter is 1-based: position 0 shows ( 1/3 ).
		assertEquals("( " + (position + 1) + "/3 )", activity.pageCounter.getText().toString());

		// Wraps to 0 when b.png is the last page, so the move stays in range.
		int next = (position + 1) % 3;
		pager(activity).setCurrentItem(next, false);
		assertEquals("( " + (next + 1) + "/3 )", activity.pageCounter.getText().toString());
		PhotoView photo = currentPhoto(activity);
		float fitted = scale(photo);
		tap(photo, 1000);
		tap(photo, 1200);
		// fitted is the scale that fits the picture to the page. The double tap must double it,
		// within 0.01.
		assertEquals(2 * fitted, scale(photo), 0.01f);
	}

	// file: links come decoded; the local server's links are made by URLEncoder
	@Test
	public void namesWithPlusOrPercentOpenThatPicture() throws Exception {
		// Both names hold characters that a URL decoder treats specially.
		for (String name : new String[] { "z+1.png", "50%.png" }) {
			ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
		}
		// A file: URI arrives already decoded, so the + must stay a literal character.
		assertEquals("z+1.png", current(open("z+1.png")));
		// URLEncoder turns % into %25 and the slashes into %2F, so decoding once has to yield
		// exactly 50%.png.
		String link = "http://127.0.0.1:8888/" + URLEncoder.encode(new File(dir, "50%.png").getPath(), "UTF-8");
		assertEquals("50%.png", current(open(Uri.parse(link))));
	}

	@Test
	public void shareAndDeleteActOnTheCurrentPicture() throws Exception {
		ImageSlideActivity activity = open("b.png");
		File b = new File(dir, "b.png");

		activity.findViewById(R.id.image_share).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/png", sent.getType());
		// The share carries the current picture as a file URI, along with its type.
		assertEquals(Uri.parse("file://" + b.getPath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));

		// a copy is offered only for pictures that are no plain files (see PicturesFromListTest)
		assertEquals(View.GONE, activity.findViewById(R.id.image_save).getVisibility());

		// Confirming the dialog deletes the file and drops it from both the pager and the
		// thumbnail strip.
		activity.findViewById(R.id.image_delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(b.exists());
		assertEquals(2, pager(activity).getAdapter().getCount());
		assertEquals(2, activity.thumbAdapter.getCount());

		// deleting the last picture closes the viewer
		for (int left = 2; left > 0; left--) {
			// The viewer stays open while pictures remain. Only deleting the last one finishes it.
			assertFalse(activity.isFinishing());
			activity.findViewById(R.id.image_delete).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
	}
}
