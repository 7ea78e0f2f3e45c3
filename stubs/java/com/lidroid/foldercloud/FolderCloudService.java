/*
 * Every file operation resolves its path through file(), which first calls user(). A token for
 * which FolderDrive.userOf gives null therefore fails each call with OAuthException before the
 * disk is touched. Metadata comes from the local File: normalize collapses repeated slashes, adds
 * a leading one and drops a trailing one ("a//b/" becomes "/a/b"), and folders get size 0. write
 * copies in 8192-byte chunks for both copies and uploads, and deletes the partial file when the
 * listener returns false. Search, thumbnails, tips and the downloader give fixed null or false
 * answers, getQuota gives a new Quota, and the constructor ignores context and config.
 */
package com.lidroid.foldercloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.cloud.Downloader;
import com.lidroid.fileexplorer.cloud.Meta;
import com.lidroid.fileexplorer.cloud.ProgressListener;
import com.lidroid.fileexplorer.cloud.Quota;
import com.lidroid.fileexplorer.cloud.Uploader;
import com.lidroid.fileexplorer.cloud.UserInfo;
import com.lidroid.fileexplorer.cloud.exception.OAuthException;
import com.lidroid.oauth.OAuthConfig;
import com.lidroid.oauth.Token;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a cloud provider plugin's service (see ServiceInfo): one account's files in its
 * folder of FolderDrive. Paths are full remote paths from "/". A token the drive did not issue
 * makes every call throw OAuthException, as a provider refuses an expired token. copy and move
 * take the target folder, rename the full new path, as CloudFile calls them.
 */
public class FolderCloudService implements CloudService {

    private final String token;

    public FolderCloudService(Context context, Token token, OAuthConfig config) {
        this.token = token == null ? null : token.getToken();
    }

    /**
     * The token is checked on every call, so one revoked meanwhile is refused at once.
     */
    private String user() {
        String user = FolderDrive.userOf(token);
        if (user == null) {
            throw new OAuthException();
        }
        return user;
    }

    private File file(String path) {
        return new File(FolderDrive.userDir(user()), path);
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static Meta meta(String path, File f) {
        return new Meta(normalize(path), f.isDirectory() ? 0 : f.length(), f.isDirectory(), f.lastModified() / 1000);
    }

    private static boolean deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        return f.delete();
    }

    private static boolean copyTree(File from, File to) {
        if (from.isDirectory()) {
            if (!to.mkdir()) {
                return false;
            }
            boolean ok = true;
            File[] children = from.listFiles();
            if (children != null) {
                for (File c : children) {
                    ok &= copyTree(c, new File(to, c.getName()));
                }
            }
            return ok;
        }
        try {
            InputStream in = new FileInputStream(from);
            try {
                return write(in, to, null);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the stream as the file; false (and nothing stored) when the listener asks to stop.
     */
    private static boolean write(InputStream in, File to, ProgressListener listener) throws IOException {
        OutputStream out = new FileOutputStream(to);
        boolean stopped = false;
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null && !listener.notifyProgress(done)) {
                    stopped = true;
                    break;
                }
            }
        } finally {
            out.close();
        }
        if (stopped) {
            to.delete();
        }
        return !stopped;
    }

    @Override
    public List<Meta> list(String dir) {
        File[] children = file(dir).listFiles();
        if (children == null) {
            return null;
        }
        List<Meta> result = new ArrayList<Meta>();
        for (File c : children) {
            result.add(meta(dir + "/" + c.getName(), c));
        }
        return result;
    }

    @Override
    public Meta getMeta(String path) {
        File f = file(path);
        return f.exists() ? meta(path, f) : null;
    }

    @Override
    public UserInfo getUserInfo() {
        return new UserInfo(user());
    }

    @Override
    public boolean hasUserInfo() {
        return true;
    }

    @Override
    public Quota getQuota() {
        return new Quota();
    }

    @Override
    public String getTips(Context context) {
        return null;
    }

    @Override
    public Bitmap getThumb(String path) {
        return null;
    }

    @Override
    public boolean hasThumb() {
        return false;
    }

    @Override
    public List<Meta> search(String keyword) {
        return null;
    }

    @Override
    public boolean hasSearch() {
        return false;
    }

    @Override
    public boolean rename(String path, String newName) {
        File from = file(path);
        File to = file(newName);
        return from.exists() && !to.exists() && from.renameTo(to);
    }

    @Override
    public boolean delete(String path) {
        File f = file(path);
        return f.exists() && deleteTree(f);
    }

    @Override
    public boolean copy(String fromPath, String toPath) {
        File from = file(fromPath);
        File to = new File(file(toPath), from.getName());
        return from.exists() && !to.exists() && copyTree(from, to);
    }

    @Override
    public boolean move(String fromPath, String toPath) {
        File from = file(fromPath);
        File to = new File(file(toPath), from.getName());
        return from.exists() && !to.exists() && from.renameTo(to);
    }

    @Override
    public InputStream getInputStream(String path, long offset) {
        try {
            InputStream in = new FileInputStream(file(path));
            long skipped = 0;
            while (skipped < offset) {
                long n = in.skip(offset - skipped);
                if (n <= 0) {
                    break;
                }
                skipped += n;
            }
            return in;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public OutputStream getOutputStream(String path, long fileSize) {
        try {
            return new FileOutputStream(file(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void closeOutputStream(OutputStream output) {
        try {
            output.close();
        } catch (IOException e) {
        }
    }

    @Override
    public Uploader getUploader() {
        return new Uploader() {
            @Override
            public boolean upload(InputStream inputStream, long fileSize, String fileName, ProgressListener progressListener) {
                try {
                    return write(inputStream, file(fileName), progressListener);
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            public boolean upload(File file, String fileName, ProgressListener progressListener) {
                try {
                    InputStream in = new FileInputStream(file);
                    try {
                        return upload(in, file.length(), fileName, progressListener);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    return false;
                }
            }
        };
    }

    @Override
    public Downloader getDownloader() {
        return null;
    }

    @Override
    public boolean mkDir(String path) {
        return file(path).mkdir();
    }

    @Override
    public String getShare(String path) {
        File f = file(path);
        return f.exists() ? f.toURI().toString() : null;
    }

    @Override
    public boolean hasShare() {
        return true;
    }

    /**
     * Found by CloudFile through reflection on this class.
     */
    public String createShareLink(String path) {
        return getShare(path);
    }

    @Override
    public Drawable getIcon(Context context) {
        return new ColorDrawable(ServiceInfo.COLOR);
    }

    @Override
    public String getLabel(Context context) {
        return ServiceInfo.LABEL;
    }
}
