package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lidroid.fileexplorer.image.ImageSlideActivity;
import com.lidroid.fileexplorer.view.FileItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Thumbnails from the app's start: a folder of pictures shows each picture's thumbnail in the file
 * list, and the picture viewer opened from there shows the folder's thumbnail strip.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureThumbnailsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) {
			AppStarter.settle();
		}
		assertTrue(condition.call());
	}

	// true when every row of the list shows a loaded thumbnail
	private static boolean thumbnailsShown(AbsListView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			ImageView image = ((FileItemView) list.getChildAt(i)).getFileImageView();
			if (!(image.getDrawable() instanceof CacheableBitmapDrawable)) {
				return false;
			}
		}
		return list.getChildCount() == 3;
	}

	@Test
	public void aFolderOfPicturesShowsThumbnailsInTheListAndInTheViewer() throws Exception {
		File storage = tmp.newFolder("phone");
		File pictures = new File(storage, "Pictures");
		pictures.mkdirs();
		for (String name : new String[] { "a.png", "b.jpg", "c.png" }) {
			ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), name.substring(2), new File(pictures, name));
		}
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		screen.tap("Pictures");
		final AbsListView list = (AbsListView) screen.fragment().showView;
		waitFor(() -> thumbnailsShown(list));

		screen.tap("b.jpg");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		IntentsActivity intents = Robolectric.buildActivity(IntentsActivity.class, chooser).setup().get();
		intents.onItemClick(null, null, 0, 0);
		Intent view = shadowOf(intents).getNextStartedActivity();
		assertEquals(ImageSlideActivity.class.getName(), view.getComponent().getClassName());
		ImageSlideActivity viewer = Robolectric.buildActivity(ImageSlideActivity.class, view).setup().get();
		final Gallery strip = (Gallery) viewer.findViewById(R.id.indicator);
		waitFor(() -> strip.getAdapter() != null && strip.getChildCount() == 3
				&& ((ImageView) strip.getChildAt(2).findViewById(R.id.thumb_image)).getDrawable() != null);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.bottom).getVisibility());
		System.out.println("DBG intent=" + view + " data=" + view.getData() + " parent=" + view.getStringExtra("parent_path"));
		System.out.println("DBG pager=" + ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem() + " strip=" + strip.getSelectedItemPosition() + " counter=" + ((android.widget.TextView) viewer.findViewById(R.id.page_counter_txt)).getText());
		assertEquals(1, strip.getSelectedItemPosition());
	}
}
