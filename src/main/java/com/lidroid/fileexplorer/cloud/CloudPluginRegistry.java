/*
 * Finds installed packages that share this app's shared user ID and loads each one as a cloud
 * service plugin from its APK path. A single instance is created lazily and keeps the Context from
 * the first getInstance call; contexts passed later are ignored. findPlugins stores a fresh list
 * as the found services before it scans. It then posts an event for each plugin that loads and
 * logs a stat event for each matching package. getFoundServices returns null until findPlugins has
 * run.
 */
package com.lidroid.fileexplorer.cloud;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lidroid.fileexplorer.util.EventBus;
import com.lidroid.fileexplorer.util.Stat;

import java.util.ArrayList;
import java.util.List;

public class CloudPluginRegistry {

    private Context context;
    private static CloudPluginRegistry instance;

    private List<CloudServiceInfo> foundServices;

    private CloudPluginRegistry(Context context) {
        this.context = context;
    }

    /**
     * Returns null instead of throwing when a plugin cannot be loaded, so one bad package does not
     * end the scan.
     */
    private CloudServiceInfo loadService(String apkPath, String packageName) {
        CloudServiceInfo cloudService = null;
        try {
            cloudService = CloudServiceInfo.load(context, apkPath, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloudService;
    }

    public static CloudPluginRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (CloudPluginRegistry.class) {
                if (instance == null) {
                    instance = new CloudPluginRegistry(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null both when the package lookup fails and when the package declares no shared user
     * ID.
     */
    private String getSharedUserId(PackageManager packageManager, String packageName) {
        String sharedUserId = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            sharedUserId = packageInfo.sharedUserId;
        } catch (Exception e) {
        }
        return sharedUserId;
    }

    public List<CloudServiceInfo> findPlugins() {
        List<CloudServiceInfo> list = new ArrayList<CloudServiceInfo>();
        foundServices = list;
        // get all installed packages, check sharedUserId
        PackageManager packageManager = context.getPackageManager();

        String packageName = context.getPackageName();

        String sharedUserId = getSharedUserId(packageManager, packageName);

        // With no shared user ID, no other package can match, so the result is an empty list.
        if (sharedUserId == null) return list;

        List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();
        try {
            installedPackages = packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            return list;
        }
        for (PackageInfo pInfo : installedPackages) {
            // Skips this app itself, which would otherwise match its own ID.
            if (!pInfo.packageName.equals(packageName)) {
                if (sharedUserId.equals(pInfo.sharedUserId)) {
                    CloudServiceInfo cloudService = loadService(pInfo.applicationInfo.sourceDir, pInfo.packageName);
                    if (cloudService != null) {
                        list.add(cloudService);
                        // Errors from posting are swallowed so that a failing subscriber cannot
                        // stop the remaining packages from being checked.
                        try{
                            EventBus.getDefault().post("onEventCloudServiceFound", cloudService);
                        }catch (Exception e){
                        }
                    }
                    // Logged for every matching package, including packages whose plugin failed to
                    // load.
                    Stat.event(context, "find_plugin", pInfo.packageName);
                }
            }
        }
        return list;
    }

    public List<CloudServiceInfo> getFoundServices() {
        return foundServices;
    }
}
