/*
 * Feeds the image pager from the activity's shared file list and reuses page views.
 * instantiateItem takes a view from the recycled pool or inflates one, loads the file's image into
 * its PhotoView through the activity's imageLoader, and adds it. destroyItem recycles the shown
 * bitmap, removes the view and returns it to the pool.
 */
package com.lidroid.fileexplorer.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;

import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

	/**
	 * Pool of removed page views; add appends and pop takes from the head, and both are guarded by
	 * locking the list.
	 */
	private LinkedList<View> recycledViews = new LinkedList<View>();

	private List<FileBase> files;
	Context context;

    public List<FileBase> getFiles() {
        return files;
    }

    final ImageSlideActivity activity;

    ImagePagerAdapter(ImageSlideActivity activity, List files, Context context) {
        this.activity = activity;

        this.files = files;
        this.context = context;
    }

    @SuppressLint("NewApi")
    private View createPageView() {
        View v = LayoutInflater.from(context).inflate(R.layout.image_page, null);
		ImageView photo = (ImageView)v.findViewById(R.id.photo_view);
        // Tapping the photo toggles the activity's top and bottom bars.
        photo.setOnClickListener(new PagerClickListener(this));
		return v;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		ImageView image = (ImageView)(((View)object).findViewById(R.id.photo_view));
        activity.recycleBitmap(image);

		((ViewPager) container).removeView((View) object);
		synchronized (recycledViews) {
			recycledViews.add((View) object);
		}
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so after a deletion
		// the later images shift into place.
		return POSITION_NONE;
	}

	@SuppressLint("NewApi")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view;
		synchronized (recycledViews) {
			if (recycledViews.size() <= 0) {
				view = createPageView();
			} else {
				view = recycledViews.pop();
			}
		}
		FileBase file = files.get(position);
		PhotoView imageView = (PhotoView)view.findViewById(R.id.photo_view);
        activity.imageLoader.loadImage(file.getPath(), imageView);
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key object returned by instantiateItem.
		return view == object;
	}
}
