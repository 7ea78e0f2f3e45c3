/*
 * Represents one entry inside a RAR archive, addressed by a path of the form archive path, "#",
 * entry path, where the entry path "root" stands for the archive's top level. The constructor
 * splits that path, opens or reuses a RarUtil and looks up the entry's FileHeader, which getName,
 * getLastModified and size then read. Directory listing builds child objects that share the same
 * RarUtil and point back through parentFile, and a directory's size is summed recursively through
 * those children. Writing, creating, renaming and deleting are refused with
 * FileDisallowOperateException.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.IO;
import com.lidroid.fileexplorer.util.RarUtil;

import com.github.junrar.rarfile.FileHeader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RarChildFile extends FileBase {

    /**
     * Joins the archive path to the entry path, e.g. "/sdcard/a.rar#docs\b.txt"; the constructor
     * splits on it and takes the first two pieces.
     */
    public final static String SEPARATOR = "#";
    private File archiveFile;
    private RarUtil rarUtil;
    private String entryPath;
    /**
     * Header of the entry; null for the "root" entry, which is why getLastModified returns 0 for
     * the top level.
     */
    private FileHeader header;

    public RarChildFile(Context context, String path) throws FileOpenException {
        this(context, path, null);
    }

    public RarChildFile(Context context, String path, RarUtil rarUtil) throws FileOpenException {
        super(context, path);
        // 路径格式: 压缩包路径#包内路径
        String[] strings = path.split(SEPARATOR);
        archiveFile = new File(strings[0]);
        entryPath = strings[1];
        // A caller-supplied RarUtil is reused, as listFiles does for every child, so one RarUtil
        // serves a whole tree; only a null argument opens a new one.
        this.rarUtil = rarUtil;
        if (this.rarUtil == null) {
            this.rarUtil = new RarUtil(archiveFile.getAbsolutePath());
        }
        if (entryPath.equals("root")) {
            header = null;
        } else {
            header = this.rarUtil.getHeader(entryPath);
        }
    }

    @Override
    public boolean canExecute() {
        return false;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canServAsHttp() {
        // Entries whose size is below 10485760 bytes qualify; for a directory this walks the whole
        // subtree through size().
        return size() < 10485760L;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean copyToFile(File toFile, Progress progress) throws IOException {
        // The output file is opened before the try, so failing to create it escapes as the
        // original exception, while any failure getting or copying the entry is rethrown as an
        // IOException with a fixed message; both streams are closed in finally.
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(toFile));
        InputStream inputStream = null;
        try {
            inputStream = getInputStream();
            return IO.transStream(inputStream, outputStream, progress);
        } catch (Exception e) {
            throw new IOException("get input stream error.");
        } finally {
            IO.close(outputStream);
            IO.close(inputStream);
        }
    }

    @Override
    public boolean createFile(String name) throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getName());
    }

    @Override
    public boolean delete() throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getName());
    }

    @Override
    public boolean exists() {
        return true; // 压缩包 A#B/C/D
    }

    @Override
    public InputStream getInputStream(long offset) throws FileOpenException {
        InputStream inputStream = rarUtil.getInputStream(archiveFile.getAbsolutePath(), entryPath);
        // skip() may skip fewer bytes than asked, so this loops until the whole offset is
        // consumed or the end of the entry is reached. For example, offset 5000 may be consumed
        // as 4096 and then 904.
        if (offset != 0) {
            try {
                for (; ; ) {
                    long skipped = inputStream.skip(offset);
                    // A zero from skip does not prove the end, so one byte is read: -1 ends the
                    // loop, otherwise that byte counts as one skipped.
                    if (skipped <= 0) {
                        if (inputStream.read() == -1) {
                            break;
                        }
                        skipped = 1;
                    }
                    offset -= skipped;
                    if (offset <= 0) {
                        break;
                    }
                }
            } catch (IOException e) {
                throw new FileOpenException(e.getMessage());
            }
        }
        return inputStream;
    }


    @Override
    public long getLastModified() {
        return header != null ? header.getMTime().getTime() : 0;
    }

    @Override
    public String getName() {
        String s = "";
        if (entryPath.equals("root")) {
            s = archiveFile.getName();
        } else if (header != null || isDirectory()) {
            s = entryPath;
            if (s.lastIndexOf("\\") != -1) {
                s = s.substring(s.lastIndexOf("\\") + 1, s.length());
            }
        }
        return s;
    }

    @Override
    public OutputStream getOutputStream(String name, long offset) throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getName());
    }

    @Override
    public String getParentName() {
        return archiveFile.getName();// zip相当于文件夹
    }

    @Override
    public String getPath() {
        return archiveFile.getAbsolutePath() + SEPARATOR + entryPath;
    }

    @Override
    public String getRelativePath() {
        // Unlike getPath this puts "/" between the archive name and the entry path and drops
        // "root", giving "a.rar" for the top level and "a.rar/docs\b.txt" below it.
        return entryPath.equals("root") ? archiveFile.getName() : archiveFile.getName() + "/" + entryPath;
    }

    @Override
    public boolean isDirectory() {
        return entryPath.equals("root") ? true : rarUtil.isDirectory(entryPath);
    }

    @Override
    public FileList<FileBase> listFiles(boolean loadThumbnail) throws FileOpenException {
        FileList<FileBase> fileBases = null;
        // Only directories list anything; for a plain entry the method returns null, not an empty
        // list.
        if (isDirectory()) {
            fileBases = new FileList<FileBase>();
            // The top level is listed with an empty prefix, the same one RarFile.listFiles uses.
            for (String child : rarUtil.getChildren(entryPath.equals("root") ? "" : entryPath)) {
                FileBase fileBase = new RarChildFile(context, archiveFile.getAbsolutePath() + SEPARATOR + child, rarUtil);
                fileBase.parentFile = this;
                fileBases.add(fileBase);
            }
        }
        return fileBases;
    }

    @Override
    public boolean makeDir(String name) throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getName());
    }

    @Override
    public File open() throws FileOpenException {
        throw new FileOpenException("File can not open directly.");
    }

    @Override
    public int progenyCount() {
        // A plain entry counts as 1; a directory counts only its direct children, and 0 if listing
        // fails.
        int count = 1;
        if (isDirectory()) {
            count = 0;
            try {
                count = listFiles(true).size();
            } catch (FileOpenException e) {
            }
        }
        return count;
    }

    @Override
    public boolean rename(String name) throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getName());
    }

    @Override
    public long size() {
        // A directory's size is the sum of size() over its children, recursing into
        // subdirectories, and 0 if listing fails; a plain entry reports the header's full unpacked
        // size.
        if (isDirectory()) {
            long len = 0;
            FileList<FileBase> files;
            try {
                files = listFiles(true);
            } catch (FileOpenException e) {
                return len;
            }
            for (FileBase file : files) {
                len += file.size();
            }
            return len;
        }
        return header.getFullUnpackSize();
    }
}
