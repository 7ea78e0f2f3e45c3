/*
 * Lists files for a category directory by one of four routes that subclasses choose: queryFiles,
 * queryByExtensions and queryExistingFiles read the _data column of a MediaStore content URI,
 * while scanDir walks a directory tree on disk. The media queries first gather the folders holding
 * a .nomedia file through getNoMediaDirs and drop rows under those folders. They then keep each
 * file once, keyed by both its absolute and its canonical path. All routes build entries through
 * FileFactory, keep only those isListable accepts, and set each entry's parentFile to this
 * category.
 */
package com.lidroid.fileexplorer.model;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.FileFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description 分类目录的抽象，通过媒体库查询或目录扫描列出文件
 */
public abstract class CategoryDir extends FileBase {
    public CategoryDir(Context context, String path) {
        super(context, path);
    }

    /**
     * Queries uri for rows whose path ends in "/.nomedia" and collects the folders that hold them.
     * Each folder is stored by its canonical path and, when that differs, by its absolute path as
     * well, so a media row spelled either way can be matched; a marker reached through a symbolic
     * link, for example, yields both the link path and the resolved path. A row whose canonical
     * path cannot be resolved is skipped, and a null or empty cursor gives an empty set.
     */
    private Set<String> getNoMediaDirs(Uri uri) {
        Set<String> noMediaDirs = new HashSet<String>();
        String[] fileplupath = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, fileplupath, "_data like '%/.nomedia'", null, null);
        while (cursor != null && cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            String abPath = "";
            try {
                abPath = file.getParentFile().getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            String absPath = file.getParentFile().getAbsolutePath();
            noMediaDirs.add(abPath);
            if (!absPath.equals(abPath)) {
                noMediaDirs.add(absPath);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return noMediaDirs;
    }

    /**
     * Depth-first walk that appends every listable file under file to fileBaseLst. A folder
     * holding a .nomedia file is pruned together with its whole subtree, and an unreadable folder,
     * for which listFiles returns null, is skipped silently.
     */
    private void collectFiles(FileList<FileBase> fileBaseLst, File file, FilenameFilter filter, boolean canListHiddenFiles) {
        if (!file.isDirectory())
            return;
        if (new File(file, ".nomedia").exists())
            return;
        // The filter sees folders as well as files, so a subfolder is descended into only if the
        // filter returns it.
        File[] files = file.listFiles(filter);
        if (null == files)
            return;
        for (File f : files) {
            if (f.isDirectory()) {
                collectFiles(fileBaseLst, f, filter, canListHiddenFiles);
                continue;
            }
            String path = f.getPath();
            // Entries that FileFactory cannot build are dropped, so one bad file does not end the
            // walk.
            try {
                FileBase fileBase = FileFactory.getFileInstance(context, path);
                if (isListable(fileBase, canListHiddenFiles)) {
                    fileBase.parentFile = this;
                    fileBaseLst.add(fileBase);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * With hidden files allowed, any existing non-directory passes. Otherwise the path must also
     * contain no "/." anywhere, so /sdcard/.thumbs/a.jpg is rejected just like /sdcard/.a.jpg, and
     * it must not lie under /Android/data/.
     */
    private boolean isListable(FileBase fileBase, boolean canListHiddenFiles) {
        if (canListHiddenFiles) {
            if (fileBase.exists() && !fileBase.isDirectory()) {
                return true;
            }
            return false;
        }
        if (fileBase.exists() && !fileBase.isDirectory() && !fileBase.getPath().contains("/.")
                && !fileBase.getPath().contains("/Android/data/")) {
            return true;
        }
        return false;
    }

    /**
     * Plain string prefix test against each collected folder path, with no check for a path
     * separator after the prefix.
     */
    private static boolean startsWithAny(Set<String> noMediaDirs, String absPath) {
        for (String dir : noMediaDirs) {
            if (absPath.startsWith(dir)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists every row of uri except rows under .nomedia folders and duplicates; if the query
     * yields no cursor, an empty list is returned.
     */
    protected FileList<FileBase> queryFiles(Uri uri, boolean canListHiddenFiles) {
        ContentResolver cr = context.getContentResolver();
        String[] fileplupath = {MediaStore.MediaColumns.DATA};
        FileList<FileBase> fileBaseLst = new FileList<FileBase>();
        // Holds every path already accepted, in both absolute and canonical spelling, so the same
        // file reported as /sdcard/a.mp3 and as /storage/emulated/0/a.mp3 appears only once;
        // despite its name it stores file paths.
        Set<String> dirList = new HashSet<String>();
        Cursor cursor = null;
        Set<String> noMediaDirs = getNoMediaDirs(uri);
        try {
            cursor = cr.query(uri, fileplupath, null, null, null);
            while (null != cursor && cursor.moveToNext()) {
                String path = cursor.getString(0);
                File f = new File(path);
                String absPath = f.getAbsolutePath();
                // The absolute check runs first because it needs no file system access; the
                // canonical check below then catches spellings that differ only by links.
                if (!dirList.contains(absPath) && !startsWithAny(noMediaDirs, absPath)) {
                    try {
                        // If resolving throws, the row is still kept and is recorded under its
                        // absolute path only.
                        String abPath = f.getCanonicalPath();
                        if (dirList.contains(abPath) || startsWithAny(noMediaDirs, abPath)) {
                            continue;
                        } else {
                            dirList.add(abPath);
                        }
                    } catch (IOException e) {

                    }
                    dirList.add(absPath);
                    try {
                        // Failures of any kind from FileFactory are swallowed, so that row is
                        // simply skipped.
                        FileBase fileBase = FileFactory.getFileInstance(context, path);
                        if (isListable(fileBase, canListHiddenFiles)) {
                            fileBase.parentFile = this;
                            fileBaseLst.add(fileBase);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
        }
        return fileBaseLst;
    }

    /**
     * Returns a fresh list filled by collectFiles from dir, in the order each folder's listFiles
     * returns its entries.
     */
    protected FileList<FileBase> scanDir(File dir, FilenameFilter filter, boolean canListHiddenFiles) {
        FileList<FileBase> fileBaseLst = new FileList<FileBase>();
        collectFiles(fileBaseLst, dir, filter, canListHiddenFiles);
        return fileBaseLst;
    }

    /**
     * Matches rows on the external files table by file-name suffix; the .nomedia folders are read
     * from the same table.
     */
    @SuppressLint("NewApi")
    protected FileList<FileBase> queryByExtensions(String[] extensions, boolean canListHiddenFiles) {
        String selection = buildExtensionSelection(extensions);
        Uri uri = MediaStore.Files.getContentUri("external");
        ContentResolver cr = context.getContentResolver();
        String[] fileplupath = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        Set<String> noMediaDirs = getNoMediaDirs(uri);
        try {
            cursor = cr.query(uri, fileplupath, selection, null, null);
            FileList<FileBase> fileBaseLst = new FileList<FileBase>();
            Set<String> dirList = new HashSet<String>();
            while (null != cursor && cursor.moveToNext()) {
                String path = cursor.getString(0);
                File f = new File(path);
                String absPath = f.getAbsolutePath();
                if (!dirList.contains(absPath) && !startsWithAny(noMediaDirs, absPath)) {
                    try {
                        String abPath = f.getCanonicalPath();
                        if (dirList.contains(abPath) || startsWithAny(noMediaDirs, abPath)) {
                            continue;
                        } else {
                            dirList.add(abPath);
                        }
                    } catch (IOException e) {

                    }
                    dirList.add(absPath);
                    try {
                        // Only FileOpenException is caught here, so other exceptions from
                        // FileFactory leave the method, unlike in queryFiles; the finally block
                        // still closes the cursor.
                        FileBase fileBase = FileFactory.getFileInstance(context, path);
                        if (isListable(fileBase, canListHiddenFiles)) {
                            fileBase.parentFile = this;
                            fileBaseLst.add(fileBase);
                        }
                    } catch (FileOpenException e) {

                    }
                }
            }
            return fileBaseLst;
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
        }
    }

    /**
     * Joins one LIKE clause per extension with OR, so {"txt","pdf"} gives "lower(_data) LIKE
     * '%.txt' OR lower(_data) LIKE '%.pdf'". Only the column is lowercased, so extensions must be
     * given in lower case to match. An empty array gives an empty selection.
     */
    protected String buildExtensionSelection(String[] extensions) {
        String selection = "";
        final int length = extensions.length;
        for (int i = 0; i < length; i++) {
            selection += "lower(_data) LIKE '%." + extensions[i] + "'";
            if (i < length - 1)
                selection += " OR ";
        }
        return selection;
    }

    /**
     * Works like queryFiles, but drops rows whose file no longer exists on disk. The .nomedia
     * folders always come from the external files table, whatever uri is.
     */
    @SuppressLint("NewApi")
    protected FileList<FileBase> queryExistingFiles(Uri uri, boolean canListHiddenFiles) {
        FileList<FileBase> fileBaseLst = new FileList<FileBase>();
        ContentResolver cr = context.getContentResolver();
        String[] fileplupath = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        Set<String> noMediaDirs = getNoMediaDirs(MediaStore.Files.getContentUri("external"));
        try {
            cursor = cr.query(uri, fileplupath, null, null, null);
            Set<String> dirList = new HashSet<String>();
            while (null != cursor && cursor.moveToNext()) {
                String path = cursor.getString(0);
                File f = new File(path);
                if (f.exists()) {
                    String absPath = f.getAbsolutePath();
                    String abPath;
                    try {
                        // When canonical resolution fails, the absolute path stands in, so both
                        // checks below still run.
                        abPath = f.getCanonicalPath();
                    } catch (IOException e) {
                        abPath = absPath;
                    }
                    // Both spellings are tested and recorded together before FileFactory runs, so
                    // a row that later fails to build still blocks its duplicates.
                    if (dirList.contains(absPath) || dirList.contains(abPath) || startsWithAny(noMediaDirs, absPath)
                            || startsWithAny(noMediaDirs, abPath)) {
                        continue;
                    } else {
                        dirList.add(absPath);
                        dirList.add(abPath);
                    }
                    try {
                        FileBase fileBase = FileFactory.getFileInstance(context, path);
                        if (isListable(fileBase, canListHiddenFiles)) {
                            fileBase.parentFile = this;
                            fileBaseLst.add(fileBase);
                        }
                    } catch (FileOpenException e) {
                    }

                }
            }
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
        }
        return fileBaseLst;
    }

    @Override
    public boolean isDirectory() {
        return true;
    }
}
