/*
 * Describes an app offered by a remote app store, with its fields filled from JSON under the names
 * given in the Json annotations. It is never a local file: exists and isDirectory return false and
 * listFiles returns null. Path and icon are built by appending the relative file and icon paths to
 * a server base, and install state is looked up in the PackageManager by package name.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.annotation.Json;
import com.lidroid.fileexplorer.util.ApkImageFetcher.ApkInfo;
import com.lidroid.util.HttpHelper;

import java.io.InputStream;

public class FileApp extends FileBase {

    @Json(name = "name")
    private String appName;

    @Json(name = "size")
    private long fileSize;

    @Json(name = "file")
    private String filePath;

    @Json(name = "icon")
    private String iconPath;

    @Json(name = "description")
    private String description;

    @Json(name = "version_name")
    private String versionName;

    @Json(name = "api_level")
    private int apiLevel;

    @Json(name = "version_code")
    private int versionCode;

    @Json(name = "update_time")
    private long updateTime;

    @Json(name = "package_name")
    private String packageName;

    public FileApp(Context context) {
        super(context, null);
    }

    public FileApp() {
        super(null, null);
    }

    @Override
    public boolean exists() {
        return false;
    }

    public String getIconPath() {
        // iconPath and filePath are relative and are appended to a fixed host, which the system
        // property lidroid.appstore.server can point elsewhere.
        return System.getProperty("lidroid.appstore.server", "http://apk.appstore.example") + iconPath;
    }

    /**
     * Fetches the package at getPath through HttpHelper.loadImage.
     */
    @Override
    public InputStream getInputStream() {
        return HttpHelper.loadImage(getPath());
    }

    public int getInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        return checkInstalled(pm, packageName, versionCode);
    }

    @Override
    public long getLastModified() {
        // update_time is in seconds; multiplying by 1000 gives milliseconds.
        return updateTime * 1000;
    }

    @Override
    public String getName() {
        // The store name gets an ".apk" suffix, so "Foo" is shown as "Foo.apk".
        return appName + ".apk";
    }

    public String getPackegeName() {
        return packageName;
    }

    @Override
    public FileBase getParentFile() {
        // Builds a new FileAppDir on each call instead of keeping a stored parent.
        return new FileAppDir(getContext());
    }

    @Override
    public String getPath() {
        return System.getProperty("lidroid.appstore.server", "http://apk.appstore.example") + filePath;
    }

    @Override
    public Bitmap getThumbnail(int width, int height) {
        // Downloads the remote icon and decodes it as delivered.
        return BitmapFactory.decodeStream(HttpHelper.loadImage(System.getProperty("lidroid.appstore.server", "http://apk.appstore.example") + iconPath));
    }

    public String getVersion() {
        return versionName;
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public FileList<FileBase> listFiles(boolean canListHiddenFiles) {
        return null;
    }

    @Override
    public long size() {
        return fileSize;
    }

    /**
     * Reports INSTALLED whenever getApplicationInfo finds the package name, with the
     * GET_UNINSTALLED_PACKAGES flag widening the search, and UNINSTALLED when it throws
     * NameNotFoundException.
     */
    private int checkInstalled(PackageManager pm, String packageName, int versionCode) {
        try {
            pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return ApkInfo.INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return ApkInfo.UNINSTALLED;

    }
}
