/*
 * Represents one entry inside a ZIP archive, addressed as archive path, "#", entry path, with
 * "root" standing for the archive's top level. The constructor splits that path, opens or reuses a
 * ZipUtil and looks up the ZipEntry, which isDirectory, getName, getLastModified and size rely on.
 * Children created by listFiles share the same ZipUtil and link back through parentFile. Directory
 * totals come from one pass over every entry of the archive in ensureExt, kept in totalSize and
 * fileCount; write operations are refused with FileDisallowOperateException.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.IO;
import com.lidroid.fileexplorer.util.ZipUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;

import org.apache.tools.zip.ZipEntry;

public class ZipChildFile extends FileBase {

    public final static String SEPARATOR = "#";
    private File archiveFile;
    private ZipUtil zipUtil;
    private String entryPath;
    /**
     * Null for "root"; every other instance gets it in the constructor, and isDirectory and size
     * read it without a null check.
     */
    private ZipEntry zipEntry;
    /**
     * -1 marks a total not yet computed; ensureExt adds into both fields, so callers zero them
     * before each pass.
     */
    private long totalSize = -1;
    private int fileCount = -1;


    public ZipChildFile(Context context, String path, ZipUtil zipUtil) throws FileOpenException {
        super(context, path);
        // 路径格式: 压缩包路径#包内路径
        String[] strings = path.split(SEPARATOR);
        archiveFile = new File(strings[0]);
        entryPath = strings[1];
        this.zipUtil = zipUtil;
        // A caller-supplied ZipUtil is reused, as listFiles does for every child; only a null
        // argument opens a new one.
        if (this.zipUtil == null) {
            this.zipUtil = new ZipUtil(archiveFile.getAbsolutePath());
        }
        if (!entryPath.equals("root")) {
            zipEntry = this.zipUtil.getZipEntry(archiveFile.getAbsolutePath(), entryPath);
        }
    }

    // 统计此路径下文件的总大小和数量
    private void ensureExt() {
        Enumeration<ZipEntry> zipEntries = null;
        try {
            zipEntries = zipUtil.getZipEntries(archiveFile.getAbsolutePath());
        } catch (FileOpenException e) {
            return;
        }
        while (zipEntries.hasMoreElements()) {
            ZipEntry entry = zipEntries.nextElement();
            // Matching is a plain string-prefix test on entry names, and "root" matches every
            // entry. Directory entries add nothing. If the archive cannot be opened, both totals
            // stay 0.
            if (entryPath.equals("root") || entry.getName().startsWith(entryPath)) {
                if (!entry.isDirectory()) {
                    // Example: for entryPath "a/" and entries "a/x" of 10 bytes, directory "a/y/",
                    // "a/y/z" of 5 bytes and "ab" of 3 bytes, the sum is 15 and the count 2, since
                    // "ab" lacks the prefix and "a/y/" is a directory; descendants at every depth
                    // are counted.
                    totalSize += entry.getSize();
                    fileCount++;
                }
            }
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
        // Size below 10485760 bytes qualifies; for a directory this triggers a full pass over the
        // archive's entries.
        return size() < 10485760L;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean copyToFile(File toFile, Progress progress) throws IOException {
        // The output file is opened before the try, so failing to create it surfaces as the
        // original exception; any failure while reading or copying becomes an IOException with a
        // fixed message, and both streams are closed in finally.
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
    public int getChildCount(boolean allSearch) {
        // Counts only the items ZipUtil returns for this entry path; plain entries and listing
        // failures give 0.
        if (isDirectory()) {
            try {
                List files = zipUtil.getZipFileItemInfo(archiveFile.getAbsolutePath(), entryPath);
                return files.size();
            } catch (FileOpenException e) {
            }
        }
        return 0;
    }

    @Override
    public int getIcon() {
        return isDirectory() ? R.drawable.file_icon_folder : super.getIcon();
    }

    public String getInZipPath() {
        return entryPath;
    }

    @Override
    public InputStream getInputStream(long offset) throws FileDisallowOperateException, FileOpenException {
        InputStream inputStream = zipUtil.getInputStream(archiveFile.getAbsolutePath(), entryPath);
        if (!canRead()) {
            throw new FileDisallowOperateException(getName());
        }
        if (offset != 0) {
            try {
                // skip() may skip fewer bytes than asked, so this loops until the whole offset is
                // consumed or the end of the entry is reached.
                for (; ; ) {
                    long skipped = inputStream.skip(offset);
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
        return zipEntry == null ? 0 : zipEntry.getTime();
    }

    @Override
    public String getName() {
        String name = "";
        if (entryPath.equals("root")) {
            name = archiveFile.getName();
        } else if (isDirectory()) {
            // Directory entry names end in "/", so that slash is cut first: "a/b/" becomes "a/b"
            // and then "b". A plain entry "a/b/c.txt" gives "c.txt", and one with no slash keeps
            // its whole name.
            String dir = entryPath.substring(0, entryPath.lastIndexOf("/"));
            name = dir.substring(dir.lastIndexOf("/") + 1);
        } else {
            name = entryPath.substring(entryPath.lastIndexOf("/") + 1);
        }
        return name;
    }

    @Override
    public OutputStream getOutputStream(String name, long offset) throws FileDisallowOperateException {
        if (!canWrite()) {
            throw new FileDisallowOperateException(getName());
        }
        return null;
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
        return entryPath.equals("root") ? archiveFile.getName() : archiveFile.getName() + "/" + entryPath;
    }

    public String getSourcePath() {
        return archiveFile.getAbsolutePath();
    }

    @Override
    public boolean isDirectory() {
        // Root is always a directory; any other entry asks its ZipEntry.
        return entryPath.equals("root") ? true : zipEntry.isDirectory();
    }

    @Override
    public FileList<FileBase> listFiles(boolean loadThumbnail) throws FileOpenException {
        FileList<FileBase> fileBases = new FileList<FileBase>();
        // Unlike RarChildFile, no directory check is made here; each returned entry's full name
        // follows "#" in the child's path.
        List fileList = zipUtil.getZipFileItemInfo(archiveFile.getAbsolutePath(), entryPath);
        for (int i = 0; i < fileList.size(); i++) {
            ZipEntry entry = (ZipEntry) fileList.get(i);
            FileBase fileBase = new ZipChildFile(context, archiveFile.getAbsolutePath() + SEPARATOR + entry.getName(), zipUtil);
            fileBase.parentFile = this;
            fileBases.add(fileBase);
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
        // The count is computed once and cached, so later calls return it without rescanning the
        // archive.
        if (fileCount == -1) {
            totalSize = 0;
            fileCount = 0;
            ensureExt();
        }
        return fileCount;
    }

    @Override
    public boolean rename(String name) throws FileDisallowOperateException {
        throw new FileDisallowOperateException(getName());
    }

    @Override
    public long size() {
        if (isDirectory()) {
            // Directory size is recomputed on every call, because totalSize is reset just before
            // the check; the pass also refreshes fileCount. A plain entry returns the size
            // recorded in its ZipEntry.
            totalSize = -1;
            if (totalSize == -1) {
                totalSize = 0;
                fileCount = 0;
                ensureExt();
            }
            return totalSize;
        }
        return zipEntry.getSize();
    }
}
