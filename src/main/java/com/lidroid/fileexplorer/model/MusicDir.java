package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.PersistenceUtil;

public class MusicDir extends CategoryDir {
    public static final String PATH = "music://";

    public MusicDir(Context context) {
        // The base class receives null as the path, and getPath is overridden to return PATH.
        super(context, null);
    }

    @Override
    public String getName() {
        return getContext().getString(R.string.music);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public FileList<FileBase> listFiles(boolean withSubDir) {
        FileList<FileBase> list = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            list = queryExistingFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, withSubDir);
        } else {
            list = queryFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, withSubDir);
        }
        // A threshold of 0 or less keeps everything. With 5000, a 5000-byte track is dropped and a
        // 5001-byte one is kept.
        long r = PersistenceUtil.getMusicSmallSize(context);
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
            // Removal happens after the loop, so indices stay valid while scanning.
            list.removeAll(smallList);
        }
        return list;
    }
}
