package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.R;

public class VideoDir extends CategoryDir {
    public static final String PATH = "video://";

    /**
     * The null path is never read back, since getPath always returns PATH.
     */
    public VideoDir(Context context) {
        super(context, null);
    }

    @Override
    public String getName() {
        return getContext().getString(R.string.video);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public FileList<FileBase> listFiles(boolean loadThumbnail) {
        if (Build.VERSION.SDK_INT >= 11) {
            return queryExistingFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, loadThumbnail);
        } else {
            return queryFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, loadThumbnail);
        }
    }
}
