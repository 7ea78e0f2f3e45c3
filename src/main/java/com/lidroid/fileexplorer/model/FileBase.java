/*
 * Abstract base for every entry the explorer shows, whether a real file or a virtual one,
 * identified by a path string. Subclasses must supply isDirectory, getPath and listFiles. The
 * other operations either return fixed capability flags or throw FileDisallowOperateException,
 * FileOpenException or IOException, so a subclass enables a feature by overriding it. Display
 * values such as name without extension, extension, MIME type, size text and date text are derived
 * from getName, size and getLastModified on first request. They are then cached in fields that
 * nothing in this class clears. Equality goes by path and natural ordering by name.
 */
package com.lidroid.fileexplorer.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.FileIcons;
import com.lidroid.fileexplorer.util.FileMimeType;
import com.lidroid.fileexplorer.util.IO;
import com.lidroid.fileexplorer.util.ThumbnailUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

public abstract class FileBase implements Comparable<FileBase> {
    /**
     * Callback for long-running operations; the two constants are negative markers reserved for
     * states other than a plain amount.
     */
    public static interface Progress {
        public final static int STATE_FINISHED = -1;

        public final static int STATE_INDETERMINED = -2;

        public void processed(long value);
    }

    private static final String[] IMAGE_EXTENSIONS = {"ico", "jpeg", "jpg",
            "png", "gif", "bmp"};
    private static final String[] APK_EXTENSIONS = {"apk"};
    /**
     * Filled from the arrays in the static block below; getThumbnail lowercases the extension
     * before lookup, so entries must be lowercase.
     */
    protected static final HashSet<String> IMAGE_EXTENSION_SET;
    protected static final HashSet<String> APK_EXTENSION_SET;
    /**
     * Shared by every instance; the pattern has minute precision, so seconds are dropped from
     * displayed times.
     */
    @SuppressLint("SimpleDateFormat")
    protected static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    static {
        IMAGE_EXTENSION_SET = new HashSet<String>();
        APK_EXTENSION_SET = new HashSet<String>();
        for (String ext : IMAGE_EXTENSIONS) {
            IMAGE_EXTENSION_SET.add(ext);
        }
        for (String ext : APK_EXTENSIONS) {
            APK_EXTENSION_SET.add(ext);
        }
    }

    private Object tag;

    private Object tag2;

    private String ext;
    /**
     * Lazy caches: null means not computed yet, and once set each keeps its value for the object's
     * lifetime.
     */
    private String nameWithoutExt = null;
    private String sizeString;
    private String mimeType;
    private String modifyTimeString;

    protected Context context;

    public FileBase parentFile;

    /**
     * The path argument is not stored; the path always comes from the subclass's getPath.
     */
    public FileBase(Context context, String path) {
        this.context = context;
    }

    /**
     * Returns the text after the last slash, ignoring one trailing slash: "/sdcard/dir/" becomes
     * "/sdcard/dir" and then "dir". A path with no slash is returned unchanged, and "/" yields an
     * empty string.
     */
    private static String lastSegment(String path) {
        int slash = path.lastIndexOf("/");
        if (slash == path.length() - 1) {
            // remove the trailing slash
            path = path.substring(0, slash);
            slash = path.lastIndexOf("/");
        }
        if (slash != -1) {
            path = path.substring(slash + 1);
        }
        return path;
    }

    /**
     * The dot must be neither the first nor the last character, so ".bashrc" and "a." give "",
     * while "a.tar.gz" gives only "gz"; a name without a dot also gives "".
     */
    public static String splitExt(String name) {
        int dotPos = name.lastIndexOf(".");
        if ((0 < dotPos) && (dotPos != (name.length() - 1))) {
            return name.substring(dotPos + 1);
        }
        return "";
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void onReset() {

    }

    /**
     * Plain String comparison, so it is case-sensitive: "B" sorts before "a" because uppercase
     * letters have lower code points.
     */
    @Override
    public int compareTo(FileBase obj) {
        return getName().compareTo(obj.getName());
    }

    public abstract boolean isDirectory();

    public abstract String getPath();

    public abstract FileList<FileBase> listFiles(boolean hidden)
            throws FileOpenException;

    public boolean exists() {
        return true;
    }

    public long getLastModified() {
        return 0L;
    }

    public String getRelativePath() {
        return getPath();
    }

    public String getCanonicalPath() {
        return getPath();
    }

    public boolean canRead() {
        return true;
    }

    public boolean canWrite() {
        return true;
    }

    public boolean canExecute() {
        return false;
    }

    public boolean canListFiles() {
        return false;
    }

    public boolean canServAsHttp() {
        return false;
    }

    public boolean canCompress() {
        return false;
    }

    public boolean canShare() {
        return false;
    }

    public boolean canAddToLauncher() {
        return false;
    }

    /**
     * Octal literal: read, write and execute for owner, group and others.
     */
    public int getPermissions() {
        return 0777;
    }

    public long size() {
        return 0;
    }

    public int getChildCount(boolean hidden) {
        return 0;
    }

    public int progenyCount() {
        return 0;
    }

    /**
     * Requires an exact runtime class match, so a subclass and its parent class count as different
     * types.
     */
    public boolean isSameType(FileBase file) {
        return this.getClass().equals(file.getClass());
    }

    public File open() throws FileDisallowOperateException,
            FileOpenException {
        throw new FileOpenException("Not implement.");
    }

    public boolean makeDir(String name) throws FileDisallowOperateException {
        return true;
    }

    public boolean createFile(String name) throws FileDisallowOperateException {
        return true;
    }

    public boolean rename(String newName) throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getPath() + " cant rename");
    }

    /**
     * The one-argument move and copy forms pass a null Progress, so a subclass only needs to
     * override the two-argument form to support both.
     */
    public boolean move(FileBase target) throws FileDisallowOperateException {
        return move(target, null);
    }

    public boolean move(FileBase target, Progress p)
            throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getPath() + " cant move.");
    }

    public boolean delete() throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getPath() + " cant be deleted.");
    }

    public boolean copyTo(FileBase target) throws FileDisallowOperateException {
        return copyTo(target, null);
    }

    public boolean copyTo(FileBase target, Progress p)
            throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getPath() + " cant copy.");
    }

    public boolean copyToFile(File target) throws IOException {
        return copyToFile(target, null);
    }

    public boolean copyToFile(File target, Progress p) throws IOException {
        throw new IOException("not supported");
    }

    public boolean copyFromFile(File file) throws IOException {
        return copyFromFile(file, null);
    }

    public boolean copyFromFile(File file, Progress p) throws IOException {
        throw new IOException("not supported");
    }

    public boolean copyFromFile(InputStream input, String name, long length,
                                Progress p) throws IOException {
        throw new IOException("not supported");
    }

    public Context getContext() {
        return this.context;
    }

    public InputStream getInputStream() throws FileDisallowOperateException,
            FileOpenException {
        return getInputStream(0);
    }

    public InputStream getInputStream(long offset)
            throws FileDisallowOperateException, FileOpenException {
        throw new FileOpenException(getPath() + " cant open for read.");
    }

    public OutputStream getOutputStream(long offset)
            throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getPath()
                + " can open for write");
    }

    public OutputStream getOutputStream(String name, long offset)
            throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getPath()
                + " can open for write");
    }

    /**
     * Counterpart to getOutputStream; subclasses that need extra work after writing can override
     * it.
     */
    public void closeOutputStream(OutputStream ostream) {
        IO.close(ostream);
    }

    public FileBase getParentFile() {
        return parentFile;
    }

    public String getParentName() {
        FileBase p = getParentFile();
        return p != null ? p.getName() : null;
    }

    /**
     * Unlike splitExt, any dot counts here, even the first or last: ".bashrc" gives "", "a." gives
     * "a", and "a.tar.gz" gives "a.tar". The result is cached after the first call.
     */
    public String getNameWithOutExt() {
        if (this.nameWithoutExt != null)
            return this.nameWithoutExt;

        String name = getName();
        int index = name.lastIndexOf(".");
        if (index == -1)
            this.nameWithoutExt = name;
        else
            this.nameWithoutExt = name.substring(0, index);
        return nameWithoutExt;
    }

    public String getName() {
        return lastSegment(getPath());
    }

    /**
     * Directories show an empty string. Files are formatted once from size() and the cached text
     * is reused, so later size changes are not shown.
     */
    public String getSizeString() {
        if (sizeString == null) {
            if (this.isDirectory()) {
                sizeString = "";
            } else {
                sizeString = Formatter.formatFileSize(getContext(), this.size());
            }
        }
        return sizeString;
    }

    /**
     * With the default getLastModified of 0, this formats the epoch moment in the default time
     * zone.
     */
    public String getModifyTimeString() {
        if (this.modifyTimeString == null) {
            modifyTimeString = DATE_FORMAT.format(new Date(getLastModified()));
        }
        return modifyTimeString;
    }

    /**
     * FileIcons returns 0 when it has no icon for the extension, which falls back to the
     * unknown-file icon; the extension is passed with its original case.
     */
    public int getIcon() {
        if (isDirectory()) {
            return R.drawable.ic_folder;
        } else {
            ensureExt();
            int icon = FileIcons.getIcon(ext);
            return icon != 0 ? icon : R.drawable.ic_file_unknown;
        }
    }

    /**
     * Dereferences context, so the entry must have been built with a non-null Context.
     */
    public Drawable getIconDrawable() {
        return context.getResources().getDrawable(getIcon());
    }

    public Drawable getExtIcon() {
        ensureExt();
        return FileIcons.getRegisteredIcon(ext);
    }

    public String splitExt() {
        return splitExt(getName());
    }

    /**
     * splitExt returns "" rather than null for a missing extension, so after this call ext is
     * never null and callers can dereference it.
     */
    private void ensureExt() {
        if (ext == null) {
            ext = splitExt();
        }
    }

    public String getMimeType() {
        if (mimeType == null) {
            ensureExt();
            mimeType = FileMimeType.getMimeTypeByExt(ext);
        }
        return mimeType;
    }

    /**
     * Returns null for directories and non-image files; "Photo.JPG" yields "JPG", which matches
     * after lowercasing.
     */
    public Bitmap getThumbnail(int width, int height) {
        ensureExt();
        if (!this.isDirectory()
                && IMAGE_EXTENSION_SET.contains(ext.toLowerCase())) {
            return ThumbnailUtil.createImageThumbnails(this, width, height);
        }
        return null;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setTag(Object t) {
        this.tag = t;
    }

    public Object getTag2() {
        return this.tag2;
    }

    public void setTag2(Object t) {
        this.tag2 = t;
    }

    /**
     * Two entries are equal when their getPath strings match, regardless of subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (!((o instanceof FileBase) && (o != null))) {
            return false;
        }

        FileBase f = (FileBase) o;
        return this.getPath().equals(f.getPath());
    }

}
