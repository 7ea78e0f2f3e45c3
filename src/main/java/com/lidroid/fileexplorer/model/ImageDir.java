package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.PersistenceUtil;

public class ImageDir extends CategoryDir {
    public static final String PATH = "image://";

    public ImageDir(Context context) {
        super(context, PATH);
    }

    @Override
    public String getName() {
        return getContext().getString(R.string.image);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public FileList<FileBase> listFiles(boolean withSubDir) {
        FileList<FileBase> list = null;
        // From Honeycomb on, queryExistingFiles from CategoryDir is used; older releases use
        // queryFiles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            list = queryExistingFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, withSubDir);
        } else {
            list = queryFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, withSubDir);
        }
        // A threshold of 0 or less keeps every file. With 10240, a 10240-byte image is dropped and
        // a 10241-byte one is kept.
        long r = PersistenceUtil.getPictrueSmallSize(context);
        if (r > 0) {
            FileList<FileBase> smallList = new FileList<FileBase>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FileBase prev = list.get(i);
                    if (prev.size() <= r) {
                        smallList.add(prev);
                    }
                }
            }
            // Matches are collected first and removed afterwards, so the list is not changed
            // during the index loop.
            list.removeAll(smallList);
        }
        return list;
    }
}
