/*
 * Models a file on the device's filesystem whose listing, copying, moving, renaming, deletion and
 * permission changes are delegated to SuCommand, whose string replies are treated as success when
 * they start with "0". Construction reads name, size, time and type from java.io.File; children
 * built from an ls reply then overwrite those with the reply's fields and keep the parent's path.
 * Permission handling follows the parentFile chain: prepareAllPermission widens permissions where
 * needed from the topmost SystemFile ancestor down to this one, remembering each old value, and
 * restoreAllPermission puts them back in the same order.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.FileMimeType;
import com.lidroid.fileexplorer.util.SuCommand;
import com.lidroid.fileexplorer.util.ThumbnailUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SystemFile extends FileBase {

    private String name;
    private String path;
    private long lastModified;
    private long length;
    private String parentPath;
    private boolean directory;
    /**
     * Default kept when no ls record sets it; getPermissions returns it unchanged.
     */
    private int permissions = 222;
    /**
     * Holds the value adjustPermissions replaced so restorePermissions can put it back; 0 means
     * nothing to restore.
     */
    private int tempPermission; // 临时权限


    public SystemFile(Context context, String path) throws FileOpenException {
        super(context, path);
        this.path = path;
        // ensureExt also replaces path with its absolute form, so getPath returns an absolute path
        // even for a relative argument.
        ensureExt();
    }

    private FileList<FileBase> parseLsResult(String result) throws FileOpenException {
        Log.e("tag", "result:" + result);
        FileList<FileBase> files = new FileList<FileBase>();
        //第一个字符 0为成功
        if (result != null && result.startsWith("0") && result.length() > 2) {
            String[] srcFiles = result.substring(2).split("//");
            for (String line : srcFiles) {
                Log.e("tag", "item:" + line);
                SystemFile systemFile = createChild(context, path, line);
                if (systemFile != null) {
                    files.add(systemFile);
                }
            }
        }
        return files;
    }

    /**
     * 解析一行 ls 结果: 名称/权限/大小/修改时间(秒)/是否目录
     */
    private static SystemFile createChild(Context context, String parent, String linux) throws FileOpenException {
        SystemFile file = null;
        // Example: parent "/data" and record "a.txt/6/12/100/0" give path "/data/a.txt",
        // permissions 6, length 12, lastModified 100000 ms and directory false; a parent already
        // ending in "/" gets no second one. A field that fails to parse leaves the value set at
        // construction, and fewer than five fields throws ArrayIndexOutOfBoundsException.
        String[] strings = linux.split("/");
        String name = strings[0];
        String childName = parent.endsWith("/") ? parent + name : parent + "/" + name;
        file = new SystemFile(context, childName);
        // Replaces the value from File.getParent so the child keeps the parent path exactly as
        // passed.
        file.parentPath = parent;
        try {
            file.permissions = Integer.valueOf(strings[1]);
        } catch (NumberFormatException e) {
        }
        try {
            file.lastModified = Long.valueOf(strings[3]) * 1000;
        } catch (NumberFormatException e) {
        }
        try {
            file.length = Long.valueOf(strings[2]);
        } catch (NumberFormatException e) {
        }
        file.directory = strings[4].equals("1") ? true : false;
        return file;
    }

    // 确保除了权限外的其他信息
    private void ensureExt() {
        File file = new File(path);
        this.name = file.getName();
        this.directory = file.isDirectory();
        this.lastModified = file.lastModified();
        this.length = file.length();
        this.path = file.getAbsolutePath();
        this.parentPath = file.getParent();
    }

    private void adjustPermissions() {
        // Example for a file: permissions 6 has both the 4 and 2 bits, so nothing changes and
        // tempPermission is cleared; permissions 4 lacks the 2 bit, so chmod 511 runs and
        // tempPermission keeps 4 for restorePermissions. A directory is left alone when it has the
        // 1 bit.
        tempPermission = getPermissions();
        if (!directory && (tempPermission & 4) != 0 && (tempPermission & 2) != 0) {
            tempPermission = 0;
        } else if (directory && (tempPermission & 1) != 0) {
            tempPermission = 0;
        } else {
            changePermissioin(511);
        }
    }

    private void restorePermissions() {
        // Only a non-zero saved value triggers a chmod, and clearing it afterwards makes a second
        // call do nothing.
        if (tempPermission != 0) {
            changePermissioin(tempPermission);
            tempPermission = 0;
        }
    }

    @Override
    public boolean canCompress() {
        return canRead();
    }

    @Override
    public boolean canExecute() {
        return false;
    }

    @Override
    public boolean canRead() {
        return new File(path).canRead();
    }

    @Override
    public boolean canShare() {
        return canRead();
    }

    @Override
    public boolean canWrite() {
        return new File(path).canWrite();
    }

    /**
     * The cached permissions change only when chmod reports success, so a failed call leaves
     * getPermissions as it was.
     */
    public void changePermissioin(int permissions) {
        String result = SuCommand.getInstance().chmod(path, permissions);
        if (result.startsWith("0")) {
            this.permissions = permissions;
        }
    }

    @Override
    public boolean copyFromFile(File from, Progress progress) {
        if (progress != null) {
            // Progress receives only -2 before and -1 after the command, never byte counts.
            progress.processed(-2L);
        }
        String result = SuCommand.getInstance().cp(from.getPath(), getPath());
        boolean success = result.startsWith("0") ? true : false;
        if (progress != null) {
            progress.processed(-1L);
        }
        return success;
    }

    @Override
    public boolean copyTo(FileBase file, Progress progress) {
        // Only another SystemFile is accepted as destination; any other type returns false without
        // running cp.
        if (!isSameType(file)) {
            return false;
        }
        if (progress != null) {
            progress.processed(-2L);
        }
        String result = SuCommand.getInstance().cp(getPath(), file.getPath());
        boolean success = result.startsWith("0") ? true : false;
        if (progress != null) {
            progress.processed(-1L);
        }
        return success;
    }

    @Override
    public boolean copyToFile(File file, Progress progress) {
        if (progress != null) {
            progress.processed(-2L);
        }
        String from = getPath();
        String to = file.getPath();
        // A destination under the external storage directory is rewritten to start with "/sdcard":
        // if that directory is "/storage/emulated/0", then "/storage/emulated/0/Music/a.mp3"
        // becomes "/sdcard/Music/a.mp3".
        if (to.startsWith(Environment.getExternalStorageDirectory().getPath())) {
            to = "/sdcard" + to.substring(Environment.getExternalStorageDirectory().getPath().length());
        }
        String result = SuCommand.getInstance().cp(from, to, true);
        boolean success = result.startsWith("0") ? true : false;
        if (progress != null) {
            progress.processed(-1L);
        }
        return success;
    }

    @Override
    public boolean createFile(String name) {
        String path = this.path + "/" + name;
        String result = SuCommand.getInstance().touch(path);
        return result.startsWith("0") ? true : false;
    }

    @Override
    public boolean delete() {
        String result = SuCommand.getInstance().rm(path);
        return result.startsWith("0") ? true : false;
    }

    @Override
    public boolean exists() {
        return new File(path).exists();
    }

    @Override
    public String getCanonicalPath() {
        String path = null;
        try {
            // Falls back to the stored path when canonical resolution throws.
            path = new File(this.path).getCanonicalPath();
        } catch (IOException e) {
            path = getPath();
        }
        return path;
    }

    @Override
    public InputStream getInputStream(long skip) throws FileDisallowOperateException {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            throw new FileDisallowOperateException(getPath() + " cant read.");
        }
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public String getName() {
        // java.io.File gives the root an empty name, so "/" is returned for it instead.
        return path.equals("/") ? "/" : name;
    }

    @Override
    public OutputStream getOutputStream(long skip) throws FileDisallowOperateException {
        FileOutputStream outputStream = null;
        File file = new File(path);
        // Writability is checked first so an unwritable file fails with this exception before any
        // stream is opened; append is false, so existing content is truncated.
        if (!file.canWrite()) {
            throw new FileDisallowOperateException(file.getPath());
        }
        try {
            outputStream = new FileOutputStream(file, false);
        } catch (FileNotFoundException e) {
            throw new FileDisallowOperateException(file.getPath());
        }
        return outputStream;
    }

    @Override
    public OutputStream getOutputStream(String diectory, long skip) throws FileDisallowOperateException {
        try {
            return new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            throw new FileDisallowOperateException(getPath() + " cant write");
        }
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getPermissions() {
        return permissions;
    }

    @Override
    public Bitmap getThumbnail(int x, int y) {
        // APK thumbnails get the requested x and y, while images are always requested at 80 by 80;
        // a missing or unreadable file, or any other type, yields null.
        if (getName().endsWith(".apk")) {
            File file = new File(getPath());
            if (file.exists() && file.canRead()) {
                Bitmap icon = ThumbnailUtil.createApkThumbnails(context, this, x, y);
                return icon;
            }
        } else if (FileMimeType.getMIMEType(getPath()).indexOf("image") != -1) {
            File file = new File(getPath());
            if (file.exists() && file.canRead()) {
                return ThumbnailUtil.createImageThumbnails(this, 80, 80);
            }
        }
        return null;
    }

    @Override
    public boolean isDirectory() {
        return directory;
    }

    @Override
    public boolean isSameType(FileBase file) {
        return file instanceof SystemFile;
    }

    @Override
    public FileList<FileBase> listFiles(boolean thumbnails) throws FileOpenException {
        // The parentFile links set below are what rename, prepareAllPermission and
        // restoreAllPermission follow upward.
        String result = SuCommand.getInstance().ls(path);
        FileList<FileBase> systemFiles = parseLsResult(result);
        for (FileBase file : systemFiles) {
            file.parentFile = this;
        }
        return systemFiles;
    }

    @Override
    public boolean makeDir(String name) {
        String result = SuCommand.getInstance().mkdir(path + "/" + name);
        return result.startsWith("0") ? true : false;
    }

    @Override
    public boolean move(FileBase to, Progress progress) {
        if (!isSameType(to)) {
            return false; // 只针对同类型有效
        }
        if (progress != null) {
            progress.processed(-2L);
        }
        String result = SuCommand.getInstance().mv(getPath(), to.getPath());
        boolean success = result.startsWith("0") ? true : false;
        if (progress != null) {
            progress.processed(-1L);
        }
        return success;
    }

    @Override
    public File open() throws FileDisallowOperateException {
        File file = new File(path);
        String mime = FileMimeType.getMIMEType(file.getPath());
        // Only non-directories whose MIME type contains "text" or "image" are returned; everything
        // else throws.
        if (!isDirectory() && (mime.indexOf("text") != -1 || mime.indexOf("image") != -1)) {
            return file;
        }
        throw new FileDisallowOperateException(file.getName());
    }

    public void prepareAllPermission() {
        FileBase parent = getParentFile();
        // The recursion runs first, so ancestors are adjusted from the topmost SystemFile down
        // before this file; the chain stops at a parent that is not a SystemFile.
        if (parent != null && parent instanceof SystemFile) {
            ((SystemFile) parent).prepareAllPermission();
        }
        adjustPermissions();
    }

    @Override
    public int progenyCount() {
        return 0;
    }

    @Override
    public boolean rename(String name) {
        boolean success = false;
        // Without a parent the new path becomes "/" plus the name; name and path are updated only
        // after mv reports success.
        String parentPath = getParentFile() != null ? getParentFile().getPath() : "";
        String result = SuCommand.getInstance().mv(path, parentPath + "/" + name, true);
        if (result.startsWith("0")) {
            this.name = name;
            path = parentPath + "/" + name;
            success = true;
        }
        return success;
    }

    public void restoreAllPermission() {
        FileBase parent = getParentFile();
        if (parent != null && parent instanceof SystemFile) {
            ((SystemFile) parent).restoreAllPermission();
        }
        restorePermissions();
    }

    @Override
    public long size() {
        long size = 0;
        if (isDirectory()) {
            // Directories ask du and parse everything after the first two reply characters, giving
            // 0 for a non-numeric reply; files return the length cached at construction or from
            // the ls record.
            String result = SuCommand.getInstance().du(path);
            try {
                size = Long.valueOf(result.substring(2));
            } catch (NumberFormatException e) {
            }
        } else {
            size = length;
        }
        return size;
    }

}
