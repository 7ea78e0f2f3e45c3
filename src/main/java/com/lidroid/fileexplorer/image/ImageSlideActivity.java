/*
 * Shows images full-screen in a ViewPager with a thumbnail Gallery, a page counter, and share,
 * delete, save and back buttons. onCreate binds the views, reads the image path or parent folder
 * from the launching intent, and starts an ImageLoadTask with one of them. Thumbnails are fetched
 * only when MainContentManager holds an activity; otherwise the bottom bar is hidden for good.
 * Both adapters share the files list, so a deletion made through pagerAdapter.getFiles() reaches
 * both. A tap on a page fades the bars in or out through fadeView and SlideAnimationListener.
 */
package com.lidroid.fileexplorer.image;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.util.FileMimeType;
import com.lidroid.fileexplorer.util.ThumbnailsImageFetcher;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class ImageSlideActivity extends FragmentActivity implements
		View.OnClickListener {
	View topBar, bottomBar;

	private ViewPager viewPager;
	private GalleryIndicator indicator;
	private View backButton;
	private View shareButton;
	private View deleteButton;
	View saveButton;

	TextView pageCounter;
	LinearLayout infoBar;
	ImagePagerAdapter pagerAdapter;
	ThumbnailAdapter thumbAdapter;
	/**
	 * Loads the full-size page images; imageFetcher loads the thumbnails and stays null when
	 * fetcherUnavailable is set.
	 */
	FileImageFetcher imageLoader;
	ThumbnailsImageFetcher imageFetcher;
	/**
	 * The one list handed to both adapters; pagerAdapter.getFiles() and thumbAdapter.getFiles()
	 * return this same object.
	 */
	List<FileBase> files = new ArrayList<FileBase>();
	String currentPath = null;
	int startPosition;

	/**
	 * Set when no thumbnail fetcher could be made; PagerClickListener then never toggles the
	 * bottom bar.
	 */
	boolean fetcherUnavailable = false;

	/**
	 * This method is used for changing the visibility of specified view
	 * 
	 * @param view
	 *            : the visibility changed view
	 * @param fadeIn
	 *            : true for show, otherwise false
	 */
	private Animation fadeView(View view, boolean fadeIn) {
		// Alpha runs from 0 to 1 to show or from 1 to 0 to hide, over 500 ms; the animation
		// changes no visibility, so SlideAnimationListener sets it when the animation ends.
		AlphaAnimation anim = new AlphaAnimation(fadeIn ? 0 : 1, fadeIn ? 1 : 0);
		anim.setAnimationListener(new SlideAnimationListener(this, view, fadeIn));
		anim.setDuration(500);
		view.startAnimation(anim);
		return anim;
	}

	/**
	 * The method is used to init the view pager and image thumbnail show
	 * component on the page bottom
	 */
	final void initViewPager() {
		// The indicator is both the pager's page listener and the holder of the pager that its
		// selection listener moves, so it is linked before the adapters are set.
		viewPager.setOnPageChangeListener(indicator);
		indicator.setViewPager(viewPager);
		indicator.setOnItemChangeListener(new PageCounterUpdater(this));
		pagerAdapter = new ImagePagerAdapter(this, files, this);
		thumbAdapter = new ThumbnailAdapter(this, files, this);
		indicator.setAdapter(thumbAdapter);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startPosition, false);
		// E.g. startPosition 2 with five files shows "( 3/5 )"; PageCounterUpdater rewrites the
		// text on each page change.
		pageCounter.setText("( " + (startPosition + 1) + "/"
				+ thumbAdapter.getCount() + " )");
	}

	/**
	 * Registers this activity as click handler of the delete, share and save buttons
	 */
	final void initButtonListeners() {
		deleteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	private void shareCurrent(Context context) {
		int position = viewPager.getCurrentItem();
		FileBase currentFile = (FileBase) pagerAdapter.getFiles()
				.get(position);
		if (!isShareable(currentFile)) {
			showToast(context, R.string.error_disallow_operate);
		} else {
			shareFile(context, currentFile.getPath());
		}
	}

	void showToast(Context context, int commentID) {
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(context, context.getString(commentID), 0).show();
	}

	private void shareFile(Context context, String path) {
		// With a null context nothing is sent.
		if (context != null) {
			Uri contentUri = Uri.parse("file://" + path);
			Intent intent = new Intent(Intent.ACTION_SEND);
			String mimeType = FileMimeType.getMIMEType(path);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_STREAM, contentUri);
			intent.setType(mimeType);
			context.startActivity(intent);
		}
	}

	/**
	 * This method is the handler for button click
	 */
	public void onClick(View v) {
		int viewID = v.getId();
		// Share and delete are matched by view id, back and save by the view objects found in
		// onCreate.
		if (viewID == R.id.image_share) {
			shareCurrent(this);
		} else if (viewID == R.id.image_delete) {
			// Deletion waits for the dialog's OK button.
			buildDeleteDialog(this).show();
		} else if (v == backButton) {
			this.finish();
		} else if (v == saveButton) {
			saveCurrentImage(this);
		}
	}

	private void saveCurrentImage(Context savedContext) {
		int position = viewPager.getCurrentItem();
		FileBase imageFile = (FileBase) pagerAdapter.getFiles()
				.get(position);

		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// Avoids a double slash: "/sdcard" and "/sdcard/" both give "/sdcard/lidroidfile/image/".
		File targetDir = new File(sdcardPath.endsWith("/") ? (sdcardPath + "lidroidfile/image/")
				: (sdcardPath + "/lidroidfile/image/"));

		// CopyImageTask creates the folder and reports back through toasts and
		// broadcastFileAction.
		CopyImageTask streamCopyTask = new CopyImageTask(this, targetDir, savedContext, imageFile);
		streamCopyTask.execute();
	}

	/**
	 * This method will delete the current file physically
	 * 
	 * @param context
	 */
	void deleteCurrent(Context context) {
		int position = viewPager.getCurrentItem();
		try {
			FileBase currentFile = (FileBase) pagerAdapter.getFiles().get(
					position);
			// A read-only file is refused with a toast, and nothing changes.
			if (!isWritable(currentFile)) {
				showToast(context, R.string.file_disallow_delete);
			} else {
				// The file is deleted before its list entry is removed, so a throw from delete
				// leaves the list and the pages as they were.
				currentFile.delete();
				// Removes the entry from the shared files list, so both adapters see the shorter
				// list after the notifications below.
				pagerAdapter.getFiles().remove(position);
				pagerAdapter.notifyDataSetChanged();
				thumbAdapter.notifyDataSetChanged();
				// Deleting the last remaining image closes the viewer.
				if (files.isEmpty()) {
					finish();
				}
			}
		} catch (FileDisallowOperateException e) {
			showToast(context, R.string.file_disallow_delete);
		}
	}

	private AlertDialog buildDeleteDialog(Context context) {
		AlertDialog dialog = new AlertDialogBuilder(context).create();
		dialog.setMessage(context.getString(R.string.delete_msg));
		// OK deletes the current image through DeleteConfirmListener; Cancel only closes the
		// dialog.
		dialog.setButton(AlertDialog.BUTTON_POSITIVE,
				context.getString(android.R.string.ok), new DeleteConfirmListener(this, context));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
				context.getString(android.R.string.cancel), new DialogCancelListener(this));
		return dialog;
	}

	boolean isImage(FileBase currentFile) {
		String mimeType = FileMimeType.getMIMEType(currentFile.getPath());
		// A case-insensitive substring test, so "image/png" and "IMAGE/JPEG" both count as images.
		return mimeType.toLowerCase().indexOf("image") != -1;
	}

	boolean isWritable(FileBase currentFile) {
		return currentFile.canWrite();
	}

	private boolean isShareable(FileBase currentFile) {
		return currentFile.canShare();
	}

	boolean isSpecialFile(FileBase currentFile) {
		return !(currentFile instanceof FileNormal);
	}

	/**
	 * This method is used for change view's visibility
	 * 
	 * @param view
	 */
	void toggleVisibility(View view) {
		// A GONE view matches neither branch and stays GONE.
		if (view.getVisibility() == View.VISIBLE) {
			fadeView(view, false);
		} else if (view.getVisibility() == View.INVISIBLE) {
			fadeView(view, true);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * This method is used for recycling the memory
	 * 
	 * @param view
	 */
	void recycleBitmap(ImageView view) {
		if (view != null) {
			Drawable d = view.getDrawable();
			if (d != null && d instanceof TransitionDrawable) {
				// Layer 1 of a transition is taken as the shown image, and only that bitmap is
				// recycled.
				d = ((TransitionDrawable) d).getDrawable(1);
				if (d != null && d instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			} else if (d != null && d instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	/**
	 * Broadcasts on the file service's state action with the saved path, the folder and state 4;
	 * CopyImageTask calls it after a successful save.
	 */
	void broadcastFileAction(String src, String target) {
		Intent intent = new Intent("com.lidroid.fileexplorer.service.FileService.ACTION_STATE");
		intent.putExtra("src", src);
		intent.putExtra("target", target);
		intent.putExtra("state", 4);
		sendBroadcast(intent);
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.image_gallery);
		infoBar = (LinearLayout) this.findViewById(R.id.info_bar);
		backButton = this.findViewById(R.id.image_gallery_up);
		topBar = this.findViewById(R.id.top);
		bottomBar = this.findViewById(R.id.bottom);
		shareButton = this.findViewById(R.id.image_share);
		deleteButton = this.findViewById(R.id.image_delete);
		pageCounter = (TextView) this.findViewById(R.id.page_counter_txt);
		saveButton = this.findViewById(R.id.image_save);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		indicator = (GalleryIndicator) findViewById(R.id.indicator);
		backButton.setOnClickListener(this);
		// Without a data URI, no ImageLoadTask is started here.
		Uri intentUri = getIntent().getData();
		Bundle bundle = getIntent().getExtras();
		String parentPath = null;
		if (bundle != null) {
			parentPath = bundle.getString("parent_path");
		}
		if (intentUri != null) {
			currentPath = intentUri.getPath();
			// getPath() comes decoded. The local server's http links are made by URLEncoder, which
			// writes a space as "+", so they are decoded from the encoded path, and their leading
			// slash is dropped.
			if(intentUri.getScheme().equals("http")){	
				currentPath = URLDecoder.decode(intentUri.getEncodedPath());
				currentPath = currentPath.replaceFirst("/", "");
			}

			// A parent_path extra takes precedence: the task then gets only the folder; otherwise
			// it gets only the image path.
			if (parentPath != null) {
				new ImageLoadTask(this, null, parentPath).execute();
			} else {
				new ImageLoadTask(this, currentPath, null).execute();
			}
		}
		// Thumbnails need the activity held by MainContentManager; without it the bottom bar is
		// removed from the layout, and fetcherUnavailable keeps taps from bringing it back.
		if (MainContentManager.getInstance().getActivity() != null) {
			imageFetcher = new ThumbnailsImageFetcher(MainContentManager.getInstance().getActivity(), 80, 80);
		} else {
			this.fetcherUnavailable = true;
			this.bottomBar.setVisibility(View.GONE);
		}
	}
}
