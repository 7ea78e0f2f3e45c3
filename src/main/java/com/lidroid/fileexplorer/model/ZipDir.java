package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.lidroid.fileexplorer.R;

import java.util.HashSet;

public class ZipDir extends CategoryDir {
    public static final String PATH = "zip://";
    private static final String[] extensions = new String[]{"zip", "rar"};
    /**
     * Set form of extensions, filled once in the static block, for the ExtensionFileFilter used on
     * the scanning path.
     */
    private static HashSet<String> extensionSet = new HashSet<String>();

    static {
        for (int i = 0; i < extensions.length; i++) {
            extensionSet.add(extensions[i]);
        }
    }

    public ZipDir(Context context) {
        super(context, null);
    }

    @Override
    public String getName() {
        return context.getString(R.string.zip);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public FileList<FileBase> listFiles(boolean loadThumbnail) {
        FileList<FileBase> fileList;
        if (Build.VERSION.SDK_INT >= 11) {
            fileList = queryByExtensions(extensions, loadThumbnail);
        } else {
            fileList = scanDir(Environment.getExternalStorageDirectory(), new ExtensionFileFilter(extensionSet), loadThumbnail);
        }
        for (FileBase dir : fileList) {
            dir.parentFile = this;
        }
        return fileList;
    }
}
