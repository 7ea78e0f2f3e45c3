/*
 * Supplies the Gallery's thumbnail views from the activity's shared file list, and each item's id
 * is its position.
 */
package com.lidroid.fileexplorer.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;

public class ThumbnailAdapter extends BaseAdapter {

	private List<FileBase> files;
	Context context;

    public List<FileBase> getFiles() {
        return files;
    }

	@Override
	public int getCount() {
		// Reads the shared list, so the count shrinks with deletions made through the pager
		// adapter.
		return files.size();
	}

	@Override
	public Object getItem(int i) {
		return files.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	final ImageSlideActivity activity;
	ThumbnailAdapter(ImageSlideActivity activity, List files, Context context) {
        this.activity = activity;

        this.files = files;
        this.context = context;
    }

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		// Inflates the thumbnail layout only when the Gallery offers no view to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gallery_image_view, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.thumb_image);
        // With no fetcher the view is returned without loading; in that case the bottom bar that
        // holds the Gallery is hidden.
        if(activity.imageFetcher != null){
            activity.imageFetcher.loadImage(files.get(i).getPath(), imageView);
        }
		return convertView;
	}
}
