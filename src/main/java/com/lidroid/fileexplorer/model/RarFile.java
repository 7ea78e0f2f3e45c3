/*
 * Treats a RAR archive on disk as a browsable folder: listFiles opens the archive with a fresh
 * RarUtil and wraps each top-level entry as a RarChildFile that shares that RarUtil and has this
 * file as parent.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.RarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RarFile extends FileNormal {

    public final static String SEPARATOR = RarChildFile.SEPARATOR;


    public RarFile(Context context, String path) throws FileOpenException {
        super(context, path);
    }


    // 是否包含中文字符
    private boolean lastSegment(String path) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(path);
        return m.find();
    }

    @Override
    public boolean canListFiles() {
        return true;
    }

    @Override
    public int getIcon() {
        return R.drawable.file_icon_zip;
    }

    @Override
    public FileList<FileBase> listFiles(boolean loadThumbnail) throws FileOpenException {
        FileList<FileBase> fileBases = new FileList<FileBase>();
        // Each call opens the archive anew; the empty prefix asks for top-level entries, and each
        // child path is this archive's path plus "#" plus the entry name.
        RarUtil rarUtil = new RarUtil(getPath());
        for (String child : rarUtil.getChildren("")) {
            FileBase fileBase = new RarChildFile(context, getPath() + SEPARATOR + child, rarUtil);
            fileBase.parentFile = this;
            fileBases.add(fileBase);
        }
        return fileBases;
    }

}
