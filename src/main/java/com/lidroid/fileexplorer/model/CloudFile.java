/*
 * Represents one entry on a remote cloud service, addressed as a service prefix followed by a
 * remote path, and forwards each operation to a CloudService using the remote part. The public
 * constructor parses a full path with three patterns and asks the service once for metadata.
 * listFiles builds children through the private constructor from Meta records, passing on the same
 * service, prefix and root name. Type, size and time are fixed at construction, while a folder's
 * size and descendant count are computed by listing the tree on each call. Uploads go through the
 * service's Uploader, downloads stream each file into local storage, and share links are reached
 * by reflection on the service class.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.cloud.Meta;
import com.lidroid.fileexplorer.cloud.NotSupportException;
import com.lidroid.fileexplorer.cloud.Uploader;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.IO;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudFile extends FileBase {
    /**
     * Display name of the top level, taken from the host part of the prefix.
     */
    private final String rootName;
    /**
     * Service and account prefix; two entries count as the same type only when these match.
     */
    private final String serviceKey;
    /**
     * directory, size and lastModified are read once from the service metadata and are never
     * refreshed.
     */
    private final boolean directory;
    private CloudService service;
    /**
     * lastModified is kept in milliseconds, while the service reports seconds.
     */
    private final long size, lastModified;
    /**
     * remotePath is the path on the service and is the argument passed to every CloudService call.
     * relativePath is the full path as handed in, or as rebuilt from prefix and remote path.
     */
    private final String relativePath, remotePath;

    private static final Pattern pathPattern = Pattern.compile("^cloud://[^:]+:[^:]+:(/.*)"); // 剥离出远端的路径
    private static final Pattern prefixPattern = Pattern.compile("^(cloud://[^:]+:[^:/]+)"); //  剥离出CloudFile需要的: "cloud://baidu:uid"
    private static final Pattern hostPattern = Pattern.compile("^cloud://([^:]+):"); // "cloud://baidu:uid" ==剥离==> "baidu"

    /**
     * Throws RuntimeException when no prefix is found, so callers must pass a path in the cloud
     * form.
     */
    public CloudFile(CloudService service, Context ctx, String path) {
        super(ctx, path);
        Matcher m = pathPattern.matcher(path);
        if (m.find()) { //  找到了远端路径
            this.remotePath = m.group(1);
        } else {
            this.remotePath = "/"; //  path 地址以 cloud://baidu:uid/ 开头的url进来，这里虽然找不到外面的group，但是path最后了是"/". 代表第0级的目录
        }
        Matcher m1 = prefixPattern.matcher(path);
        if (m1.find()) { // 首先 拿到完整路径的前缀： cloud://baidu:uid
            this.serviceKey = m1.group(1);
        } else {
            throw new RuntimeException("cant find prefix");
        }

        Matcher m2 = hostPattern.matcher(serviceKey); // 获取的serviceKey： cloud://baidu:uid
        if (m2.find()) { // 获取 host 和 service
            this.rootName = m2.group(1); // 如果找到了，那么就将host字段作为rootName
        }else {
            this.rootName = "/";
        }
        this.relativePath = path;

        this.service = service;
        // The root is never queried; it is treated as a directory with zero size and zero time.
        if (this.remotePath.equals("/")) {
            this.directory = true;
            this.size = 0;
            this.lastModified = 0;
        } else {
            Meta f = this.service.getMeta(remotePath);
            // Missing metadata makes the entry an empty non-directory instead of failing.
            if (f != null) {
                this.size = f.getSize();
                this.directory = f.isDir();
                this.lastModified = f.getMtime() * 1000L;
            } else {
                this.size = 0;
                this.directory = false;
                this.lastModified = 0;
            }
        }
    }

    /**
     * Builds a child from a listing record without another service call; the rebuilt relativePath
     * has the same form that getPath returns.
     */
    private CloudFile(CloudService service, Context ctx, String serviceKey, Meta meta, String rootName) {
        super(ctx, meta.getPath());
        this.remotePath = meta.getPath();
        this.serviceKey = serviceKey;
        this.relativePath = serviceKey + ":" + this.remotePath;
        this.service = service;
        this.size = meta.getSize();
        this.directory = meta.isDir();
        this.rootName = rootName;
        this.lastModified = meta.getMtime() * 1000L;
    }

    /**
     * Finds a local name that is free in dir by prepending the localized "copied" string as often
     * as needed: if a.txt exists it tries the name with the prefix once, then twice, and so on.
     */
    private String uniquePath(File dir, String title) {
        File f = new File(dir, title);
        if (f.exists()) {
            return uniquePath(dir, getContext().getString(R.string.copied) + title);
        } else {
            return f.getPath();
        }
    }

    /**
     * Downloads source into the local folder target. A folder is recreated under a free name and
     * each of its children, hidden ones included, is copied. The result is the AND of all
     * children, so the loop goes on after a failure, and an empty folder returns true. A file is
     * streamed through saveStream, any exception there yields false, and the input stream is
     * always closed.
     */
    private boolean copyRecursively(CloudFile source, File target, Progress progress) throws FileDisallowOperateException, FileOpenException {
        if (source.isDirectory()) {
            List<FileBase> lst = source.listFiles(true);
            File f = new File(uniquePath(target, source.getName()));
            f.mkdirs();
            boolean r = true;
            for (FileBase file : lst) {
                // The cast holds because listFiles on a CloudFile only produces CloudFile
                // children.
                r &= copyRecursively((CloudFile) file, f, progress);
            }
            return r;
        } else {
            boolean isSuccess = false;
            InputStream in = source.getInputStream();
            try {
                // The file name does not go through uniquePath, and FileOutputStream truncates an
                // existing local file of the same name.
                isSuccess = saveStream(in, source.getName(), target, progress);
            } catch (Exception e) {
            } finally {
                IO.close(in);
            }

            return isSuccess;
        }
    }

    private boolean saveStream(InputStream in, final String filename, File f, Progress progress) throws FileNotFoundException {
        BufferedOutputStream bos = null;
        try {
            // f is the target file itself, or, inside a downloaded folder, the folder to hold it.
            bos = new BufferedOutputStream(new FileOutputStream(f.isDirectory() ? new File(f, filename) : f));
            return IO.transStream(in, bos, progress);
        } finally {
            IO.close(bos);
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

    /**
     * Only media types, judged by MIME prefix, are offered for serving over HTTP.
     */
    @Override
    public boolean canServAsHttp() {
        String mime = getMimeType();
        return mime.startsWith("audio") || mime.startsWith("video") || mime.startsWith("image");
    }

    @Override
    public boolean canWrite() {
        // The root cannot be written to.
        return !remotePath.equals("/");
    }

    /**
     * Calls cancelShareLink(String) on the service's runtime class through reflection.
     * getDeclaredMethod only sees methods declared in that exact class, so a service without such
     * a method, or one that inherits it, returns false after printing the stack trace.
     */
    public boolean cancelShareLink() {
        try {
            Method myMethod = service.getClass().getDeclaredMethod("cancelShareLink", new Class[] { String.class });
            return (Boolean) myMethod.invoke(service, new Object[] { remotePath });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void closeOutputStream(OutputStream o) {
        service.closeOutputStream(o);
    }

    /**
     * Uploads f into this folder under its own name, adding "/" only when needed: "/docs" gives
     * "/docs/a.txt" and "/" gives "/a.txt". Without an uploader the call returns false.
     */
    @Override
    public boolean copyFromFile(File f, final Progress progress) {
        Uploader u = service.getUploader();
        if (u != null) {
            return u.upload(f, (remotePath.endsWith("/") ? remotePath + f.getName() : remotePath + "/" + f.getName()), new InterruptibleProgressListener(CloudFile.this, progress));
        }
        return false;
    }

    /**
     * Uses the same target naming as the File overload, but streams len bytes from in and reports
     * through a CloudProgressListener.
     */
    @Override
    public boolean copyFromFile(InputStream in, String finename, long len, Progress progress) {
        String obj = (remotePath.endsWith("/") ? remotePath + finename : remotePath + "/" + finename);
        Uploader u = service.getUploader();
        if (u != null) {
            return u.upload(in, len, obj, new CloudProgressListener(CloudFile.this, progress));
        }
        return false;
    }

    /**
     * Copies on the server side, and only between entries with the same prefix; the target's
     * remote path is the destination. The progress gets -2 before and -1 after the single service
     * call, not byte counts.
     */
    @Override
    public boolean copyTo(FileBase target, Progress progress) {
        if (!isSameType(target)) {
            return false;
        } else {
            if (null != progress) {
                progress.processed(-2L);
            }
            CloudFile targetCloudFile = (CloudFile) target;
            boolean sucess = service.copy(remotePath, targetCloudFile.remotePath);
            if (null != progress) {
                progress.processed(-1L);
            }
            return sucess;
        }
    }

    @Override
    public boolean copyToFile(File dstDirPath, Progress progress) {
        try {
            return copyRecursively(this, dstDirPath, progress);
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public boolean createFile(String filename) throws FileDisallowOperateException {
        throw new FileDisallowOperateException("Cant create file direct in cloud file.");
    }

    /**
     * Uses the same reflective lookup as cancelShareLink and returns the service's link, or null
     * when the method cannot be found or invoked.
     */
    public String createShareLink() {
        try {
            Method myMethod = service.getClass().getDeclaredMethod("createShareLink", new Class[] { String.class });
            return (String) myMethod.invoke(service, new Object[] { remotePath });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean delete() {
        return service.delete(remotePath);
    }

    @Override
    public boolean exists() {
        return true;
    }

    /**
     * Any failure from the service becomes a FileDisallowOperateException that carries the path.
     */
    @Override
    public InputStream getInputStream(long offset) throws FileDisallowOperateException {
        try {
            return service.getInputStream(remotePath, offset);
        } catch (Exception e) {
            throw new FileDisallowOperateException(getPath() + " cant get stream");
        }
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public String getName() {
        // The root shows the host, for example "baidu" for a baidu prefix; other entries show the
        // last path segment.
        return remotePath.equals("/") ? rootName : new File(remotePath).getName();
    }

    @Override
    public OutputStream getOutputStream(String filename, long len) throws FileDisallowOperateException {
        // Only folders can open an upload stream; the new object's path is the remote path, then
        // "/", then filename.
        if (!directory) {
            throw new FileDisallowOperateException(getPath() + " is file");
        }
        String obj = remotePath + "/" + filename;
        try {
            return service.getOutputStream(obj, len);
        } catch (NotSupportException e) {
            throw new FileDisallowOperateException("Not support Exeption");
        }

    }

    /**
     * Gives the name of the parent folder: "/a/b.txt" yields "a", and the root yields "/".
     */
    @Override
    public String getParentName() {
        String desFilePath;
        if (remotePath.equals("/")) {
            desFilePath = "/";
        } else {
            String parent = new File(remotePath).getParent();
            desFilePath = new File(parent).getName();
        }
        return desFilePath;
    }

    @Override
    public String getPath() {
        return serviceKey + ":" + remotePath;
    }

    @Override
    public String getRelativePath() {
        return relativePath;
    }

    @Override
    public Bitmap getThumbnail(int maxW, int maxH) {
        return service.hasThumb() ? service.getThumb(remotePath) : null;
    }

    @Override
    public boolean isDirectory() {
        return directory;
    }

    @Override
    public boolean isSameType(FileBase file) {
        // A local FileBase never matches; a cloud entry matches only when it comes from the same
        // service account prefix.
        if (file instanceof CloudFile) {
            return ((CloudFile) file).serviceKey.equals(serviceKey);
        }
        return false;
    }

    /**
     * Makes one service.list call per invocation, and a null result gives an empty list. Hidden
     * entries are detected by any "/." in the remote path, so files inside a hidden folder are
     * dropped too.
     */
    @Override
    public FileList<FileBase> listFiles(boolean canListHiddenFiles) throws FileOpenException {
        List<Meta> src = service.list(remotePath);
        FileList<FileBase> dst = new FileList<FileBase>();
        if (null != src) {
            for (Meta meta : src) {
                final String fileName = meta.getPath();
                if (fileName.contains("/.") && !canListHiddenFiles)
                    continue;
                CloudFile fl = new CloudFile(service, getContext(), serviceKey, meta, rootName);
                fl.parentFile = this;
                dst.add(fl);

            }
        }
        return dst;
    }

    @Override
    public boolean makeDir(String idname) throws FileDisallowOperateException {
        // Only allowed on folders; the new folder path adds "/" only if the remote path lacks a
        // trailing one.
        if (!directory) {
            throw new FileDisallowOperateException(getPath() + " is a file");
        }
        String obj = remotePath.endsWith("/") ? remotePath + idname : remotePath + "/" + idname;
        return service.mkDir(obj);

    }

    /**
     * Server-side move with the same type check and the same -2 and -1 progress signals as copyTo.
     */
    @Override
    public boolean move(FileBase target, Progress progress) {
        if (!isSameType(target)) {
            return false;
        } else {
            if (null != progress) {
                progress.processed(-2L);
            }
            CloudFile targetCloudFile = (CloudFile) target;
            boolean sucess = service.move(remotePath, targetCloudFile.remotePath);
            if (null != progress) {
                progress.processed(-1L);
            }
            return sucess;

        }
    }

    @Override
    public File open() throws FileOpenException {
        throw new FileOpenException("cloud file can not open direct");
    }

    /**
     * Counts files below this entry: a file counts 1 and a folder sums its children, so an empty
     * folder counts 0. Each folder level costs one listing call, and if a listing fails, the count
     * gathered so far is returned.
     */
    @Override
    public int progenyCount() {
        if (!this.isDirectory())
            return 1;

        int total_count = 0;

        try {
            FileList<FileBase> files = this.listFiles(true);
            java.util.Iterator<FileBase> it = files.iterator();
            while (it.hasNext()) {
                total_count += it.next().progenyCount();
            }
        } catch (FileOpenException e) {
        }

        return total_count;

    }

    @Override
    public boolean rename(String newname) {
        // Renames within the same parent: "/docs/a.txt" with "b.txt" becomes "/docs/b.txt".
        String parent = new File(remotePath).getParent();
        String targetPath = parent.endsWith("/") ? parent + newname : parent + "/" + newname;
        return service.rename(remotePath, targetPath);
    }

    /**
     * A file returns its stored size. A folder sums its descendants recursively with one listing
     * call per folder, and a listing failure stops the adding at that point.
     */
    @Override
    public long size() {
        if (!isDirectory())
            return size;

        long total_size = 0;

        try {
            FileList<FileBase> files = this.listFiles(true);
            java.util.Iterator<FileBase> it = files.iterator();
            while (it.hasNext()) {
                total_size += it.next().size();
            }
        } catch (FileOpenException e) {
        }

        return total_size;
    }

}
