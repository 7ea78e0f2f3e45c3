/*
 * Wraps a local java.io.File as a FileBase and caches its name, type, timestamp, length, absolute
 * path and parent path, both at construction and after a successful rename. A copy walks the
 * source tree with copyTree and copyFile and pushes bytes through IO.transStream, passing a
 * running byte offset along with the caller's progress. A move tries a single renameTo first and
 * falls back to copy then delete. Copies, new directories, named output streams and move targets
 * take their names from getUniquePath, so they do not land on an existing name. A listing wraps
 * each visible child through FileFactory and sets this object as that child's parentFile.
 */
package com.lidroid.fileexplorer.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.Config;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.IO;
import com.lidroid.fileexplorer.util.ThumbnailUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileNormal extends FileBase {

    private File file;
    private String path;
    private boolean directory;
    /**
     * lastModified and length are snapshots filled by ensureExt, so changes made on disk later are
     * not seen until the object is rebuilt or renamed.
     */
    private long lastModified, length, storedSize;
    private String name, parentPath;
    private int childCount;

    public FileNormal(Context context, String path) throws FileOpenException {
        super(context, path);
        file = new File(path);
        // A new object starts without a parent, and listFiles sets parentFile on the children it
        // creates. A null parent is one of the conditions listFiles checks before adding the
        // app-directory entry.
        parentFile = null;
        ensureExt();
    }

    // Returns the number of bytes copied, or -1 if the copy failed or was interrupted; a failed child copy stops the loop and reports -1 to the progress.
    private long copyTree(File src, File dest, FileBase.Progress p, long offset) {
        // A directory is recreated under dest with a unique name, and its children are copied into
        // that new directory. An interruption stops the loop and returns -1.
        if (src.isDirectory()) {
            dest = new File(getUniquePath(dest, src.getName()));
            dest.mkdirs();
            long r = 0;
            File[] children = src.listFiles();
            // A null listing means the directory could not be read, and it counts as a failed
            // copy.
            if (children == null) {
                return -1;
            }
            for (File f : children) {
                if (Thread.currentThread().isInterrupted()) {
                    return -1;
                }
                // Each child starts at offset plus the bytes already copied in this directory, so
                // the offsets keep growing across the whole tree. For example, with offset 100 and
                // two 50-byte files copied before it, the third child starts at 200.
                long fr = copyTree(f, dest, p, r + offset);
                if (fr >= 0) {
                    r += fr;
                } else {
                    // Each directory level that sees a failed child reports -1 before passing the
                    // failure up, so a deep failure can be reported more than once.
                    if (p != null) {
                        p.processed(-1);
                    }
                    return -1;
                }
            }
            return r;
        } else {
            // A copied file counts as its source length in bytes; -1 marks a failed or interrupted copy.
            return copyFile(src, dest, p, offset) && !Thread.currentThread().isInterrupted() ? src.length() : -1;
        }
    }

    /**
     * Recursive: while dir/name exists, the file_name_dup string is put in front of the name and
     * the check runs again. So if "a.txt" and prefix+"a.txt" both exist, the result is
     * prefix+prefix+"a.txt".
     */
    private String getUniquePath(File dir, String name) {
        File f = new File(dir, name);
        if (f.exists()) {
            return getUniquePath(dir, getContext().getString(R.string.file_name_dup) + name);
        } else {
            return f.getPath();
        }
    }

    /**
     * Fallback for move when renameTo fails, for example across file systems. The source is
     * deleted only after the copy succeeded.
     */
    private boolean copyAndDelete(FileNormal dist, FileBase.Progress p)
            throws FileDisallowOperateException {
        return copyTo(dist, p) && delete();
    }

    /**
     * Children are deleted first, depth first, because File.delete fails on a non-empty directory.
     * The loop goes on after a failed child and ANDs the results, so it returns false if any entry
     * is left. A directory whose listing is null gets a direct delete attempt.
     */
    private boolean deleteRecursive(File f) {
        if (f.isDirectory()) {
            boolean result = true;
            File[] children = f.listFiles();
            if (children == null) {
                return f.delete();
            }
            for (File child : children) {
                result &= deleteRecursive(child);
            }
            result &= f.delete();
            return result;
        } else {
            return f.delete();
        }
    }

    /**
     * Must run again whenever file is reassigned, as rename does, or the getters keep returning
     * the old name and path.
     */
    private void ensureExt() {
        name = file.getName();
        directory = file.isDirectory();
        lastModified = file.lastModified();
        length = file.length();
        path = file.getAbsolutePath();
        parentPath = file.getParent();
    }

    /**
     * dest is the target directory here. The source is opened before the target name is chosen, so
     * a missing source fails before anything is created. Any exception becomes false, and both
     * streams are closed on every path.
     */
    private boolean copyFile(File src, File dest, FileBase.Progress p, long offset) {
        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(src));
            dest = new File(getUniquePath(dest, src.getName()));
            os = new BufferedOutputStream(new FileOutputStream(dest));
            return IO.transStream(is, os, new OffsetProgress(this, p, offset));
        } catch (Exception e) {
            return false;
        } finally {
            IO.close(is);
            IO.close(os);
        }
    }

    @Override
    public boolean canAddToLauncher() {
        // Only directories can be added to the launcher.
        return directory;
    }

    @Override
    public boolean canCompress() {
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean canExecute() {
        return file.canExecute();
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canShare() {
        return canRead();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean copyFromFile(File file, FileBase.Progress progress) {
        // A copy onto its own path counts as done: progress gets -1 and true is returned without
        // reading or writing data.
        if (file.getPath().equals(getPath())) {
            if (progress != null) {
                progress.processed(-1);
            }
            return true;
        } else {
            OutputStream os = null;
            BufferedInputStream bis = null;
            try {
                // This object must be a directory, because getOutputStream(name, ...) throws
                // otherwise and the catch turns that into false. The new file gets a unique name
                // inside it.
                os = getOutputStream(file.getName(), file.length());
                bis = new BufferedInputStream(new FileInputStream(file));
                return IO.transStream(bis, os, progress);
            } catch (Exception e) {
                return false;
            } finally {
                IO.close(os);
                IO.close(bis);
            }
        }
    }

    @Override
    public boolean copyTo(FileBase dist, FileBase.Progress p) {
        boolean re = false;
        // Only local-to-local copies are handled; any other FileBase type gives false without a
        // progress call. dist is the destination directory, and copyTree creates this entry inside
        // it.
        if (isSameType(dist)) {
            FileNormal f = (FileNormal) dist;
            long r = copyTree(file, f.file, p, 0);
            re = r >= 0;
        }
        return re;
    }

    @Override
    public boolean copyToFile(File file, FileBase.Progress progress) {
        // The same self-copy rule as copyFromFile applies. Otherwise the target file is opened for
        // writing without append, which replaces its content. Unlike copyFromFile, a failure here
        // also reports -1 to the progress.
        if (file.getPath().equals(getPath())) {
            if (progress != null) {
                progress.processed(-1);
            }
            return true;
        } else {
            OutputStream os = null;
            InputStream fis = null;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                fis = getInputStream();
                return IO.transStream(fis, os, progress);
            } catch (Exception e) {
                if (progress != null) {
                    progress.processed(-1);
                }
                return false;
            } finally {
                IO.close(os);
                IO.close(fis);
            }
        }
    }

    @Override
    public boolean createFile(String name) throws FileDisallowOperateException {
        // The result is whether the file exists afterwards, so a name that already exists still
        // returns true. An IOException is rethrown as the disallow exception.
        if (!canWrite()) {
            throw new FileDisallowOperateException(getName());
        }
        try {
            File file = new File(getPath(), name);
            file.createNewFile();
            return file.exists();
        } catch (IOException e) {
            throw new FileDisallowOperateException(getName());
        }
    }

    @Override
    public boolean delete() throws FileDisallowOperateException {
        // Read permission is needed to list the children and write permission to remove them.
        if (!canRead() || !canWrite()) {
            throw new FileDisallowOperateException(getName());
        }
        return deleteRecursive(file);
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public String getCanonicalPath() {
        // Returns null when the path cannot be resolved.
        String re = null;
        try {
            re = file.getCanonicalPath();
        } catch (IOException e1) {
        }
        return re;
    }

    @Override
    public int getChildCount(boolean withHidden) {
        int count = 0;
        // Only entries accepted by VisibleFileFilter are counted; an unreadable directory gives 0.
        if (file != null) {
            File[] files = file.listFiles(new VisibleFileFilter(this, withHidden));
            if (files != null) {
                count = files.length;
            }
        }
        return count;
    }

    @Override
    public InputStream getInputStream(long offset)
            throws FileDisallowOperateException, FileOpenException {
        // Readability is checked before the directory test, so an unreadable directory raises the
        // disallow exception, not FileOpenException.
        if (!canRead()) {
            throw new FileDisallowOperateException(getName());
        }
        if (isDirectory()) {
            throw new FileOpenException(getPath() + " is directory.");
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new FileOpenException(e.getMessage());
        }
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    public File getMyFile() {
        return file;
    }

    @Override
    public String getName() {
        // The external storage root is named sdcard instead of its real last path segment.
        if (path.equals(Environment.getExternalStorageDirectory().getPath())) {
            return "sdcard";
        } else {
            return name;
        }
    }

    /**
     * Builds a child path only; nothing is created on disk, and a non-directory gives null.
     */
    public File getNewFile(String filename) {
        return (directory) ? new File(file, filename) : null;
    }

    @Override
    public OutputStream getOutputStream(long offset)
            throws FileDisallowOperateException {
        // The stream is opened without append, so the file is truncated as soon as it opens.
        if (!file.canWrite()) {
            throw new FileDisallowOperateException(file.getPath());
        }

        try {
            return new FileOutputStream(file, false);
        } catch (FileNotFoundException e) {
            throw new FileDisallowOperateException(file.getPath());
        }
    }

    @Override
    public OutputStream getOutputStream(String name, long offset)
            throws FileDisallowOperateException {
        if (!isDirectory()) {
            throw new FileDisallowOperateException(getPath() + " is file.");
        }
        // The unique name is chosen before the write check, but nothing is created until the
        // FileOutputStream opens.
        String path = getUniquePath(file, name);
        if (!canWrite()) {
            throw new FileDisallowOperateException(getName());
        }
        try {
            return new FileOutputStream(path, false);
        } catch (FileNotFoundException e) {
            throw new FileDisallowOperateException(e.getMessage());
        }
    }

    @Override
    public String getParentName() {
        return file.getParentFile().getName();
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getRelativePath() {
        return file.getAbsolutePath();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Bitmap getThumbnail(int width, int height) {
        // The suffix test is case-insensitive, so ".APK" also gets the package icon thumbnail.
        if (getPath().toLowerCase().endsWith(".apk")) {
            return ThumbnailUtil.createApkThumbnails(context, this, width, height);
        } else {
            return super.getThumbnail(width, height);
        }
    }

    @Override
    public boolean isDirectory() {
        return directory;
    }

    @Override
    public boolean isSameType(FileBase p) {
        return p instanceof FileNormal;
    }

    @Override
    public FileList<FileBase> listFiles(boolean withHidden) throws FileOpenException {
        if (!isDirectory()) {
            throw new FileOpenException(getPath() + " is a file.");
        }
        FileList<FileBase> fileList = new FileList<FileBase>();
        // The app-directory entry is added first only when this object has no parent, the default
        // locale language is zh and Config enables the option.
        if (getParentFile() == null && Locale.getDefault().getLanguage().equals("zh") && Config.getInstance(getContext()).showAppDir()) {
            FileBase file = new FileAppDir(context);
            file.parentFile = this;
            fileList.add(file);
        }

        File files[] = file.listFiles(new VisibleFileFilter(this, withHidden));
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // FileFactory picks the concrete FileBase type for each path, so children need not
                // be FileNormal.
                FileBase f = FileFactory.getFileInstance(context,
                        files[i].getPath());
                f.parentFile = this;
                fileList.add(f);
            }
        }
        return fileList;
    }

    @Override
    public boolean makeDir(String name) throws FileDisallowOperateException {
        if (!canWrite()) {
            throw new FileDisallowOperateException(getName());
        }
        // Because the name is made unique, an existing name gives a new prefixed directory instead
        // of false. mkdir does not create missing parents.
        return new File(getUniquePath(file, name)).mkdir();
    }

    @Override
    public boolean move(FileBase dist, FileBase.Progress p)
            throws FileDisallowOperateException {
        if (!isSameType(dist)) {
            return false;
        }
        FileNormal f = (FileNormal) dist;
        // The target is dist/getName(), made unique.
        File df = new File(getUniquePath(f.file, getName()));
        if (file.renameTo(df)) {
            if (p != null) {
                // After a successful rename, the whole size() is reported in one processed call.
                p.processed(size());
            }
            return true;
        } else {
            return copyAndDelete(f, p);
        }
    }

    @Override
    public File open() {
        return file;
    }

    @Override
    public int progenyCount() {
        return isDirectory() ? childCount : 0;
    }

    /**
     * Renames within the same parent and fails if the name is taken by another file; a change of
     * case alone is allowed. On success, file and the cached fields point to the new name.
     */
    @Override
    public boolean rename(String name) throws FileDisallowOperateException {
        if (!canRead() || !canWrite()) {
            throw new FileDisallowOperateException(file.getName());
        }
        File desF = new File(file.getParent(), name);
        // On case-insensitive storage, desF.exists() is true for a change such as a.txt to A.txt,
        // so the name comparison is what lets that rename through.
        if (desF.exists() && !name.equalsIgnoreCase(file.getName())) {
            return false;
        }
        boolean res = new File(file.getPath()).renameTo(desF);
        if (res) {
            file = desF;
            ensureExt();
        }
        return res;
    }

    @Override
    public long size() {
        // A file returns its cached length. A directory sums its children's sizes recursively
        // through listFiles(true), hidden entries included, and any listing error gives 0.
        if (!isDirectory()) {
            return length;
        }

        long re = 0;

        FileList<FileBase> subs = null;
        try {
            subs = listFiles(true);
        } catch (Exception e) {
            return 0;
        }

        for (FileBase sub : subs) {
            re += sub.size();
        }

        return re;
    }

}
