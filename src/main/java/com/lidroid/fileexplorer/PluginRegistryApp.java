/*
 * Application class that keeps process-wide static registries of plugin descriptions, cloud
 * service descriptions, known storage paths, and live cloud service objects keyed by service id.
 * Plugin and cloud package names are copied into PluginsPackageCache as the lists change. A cloud
 * service becomes usable after loadCloudService or registerCloudService, and getCloudService then
 * finds it by id. On low memory the file adapter's cached data is dropped.
 */
package com.lidroid.fileexplorer;

import android.app.Application;
import android.content.Context;

import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.fileexplorer.util.PluginsPackageCache;
import com.lidroid.oauth.OAuthConfig;
import com.lidroid.oauth.Token;
import com.lidroid.plugin.PluginInfo;

import dalvik.system.PathClassLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class PluginRegistryApp extends Application {

    private static final List<PluginInfo> plugins = new ArrayList<PluginInfo>();
    private static final List<CloudServiceInfo> cloudServices = new ArrayList<CloudServiceInfo>();
    private static final List<String> storagePaths = new ArrayList<String>();

    /**
     * Keyed by service id; the first object registered for an id is the one kept.
     */
    private static final HashMap<String, CloudService> cloudServiceMap = new HashMap<String, CloudService>();

    public static boolean enabled = false;

    public static List<String> getStoragePaths() {
        // Returns the live list, so callers see paths added later.
        return storagePaths;
    }

    public static void loadCloudService(final CloudServiceInfo service, final Context context, final Token accessToken) {
        // Loads the service class from the plugin package's source path. The app's own class
        // loader is the parent, so shared types such as CloudService and Token resolve to the same
        // classes.
        ClassLoader classLoader = new PathClassLoader(service.getSourceDir(), context.getClassLoader());
        try {
            Class<?> loadClass = classLoader.loadClass(service.getServiceClassName());
            // The class needs a public constructor taking (Token, OAuthConfig). Any exception here
            // is swallowed, and the service is then simply not registered.
            CloudService cloudService = (CloudService)loadClass.getConstructor(Token.class, OAuthConfig.class).newInstance(accessToken, service.getOAuthConfig());
            registerCloudService(service, cloudService);
        } catch (Exception e){
        }
    }

    public static void registerCloudService(final CloudServiceInfo service, CloudService cloudService) {
        // The package name is recorded even when the id is already registered.
        PluginsPackageCache.putClouds(service.getPackageName());
        if (!cloudServiceMap.containsKey(service.getId())) {
            cloudServiceMap.put(service.getId(), cloudService);
        }
    }

    public static void addStoragePath(String path) {
        // Keeps paths unique, in the order they were first added.
        if (!storagePaths.contains(path)) {
            storagePaths.add(path);
        }
    }

    /**
     * Replaces the plugin list and rebuilds the plugin cache from the same collection.
     */
    public static void setPlugins(Collection<PluginInfo> packageInfos) {
        plugins.clear();
        plugins.addAll(packageInfos);
        PluginsPackageCache.clearPlugins();
        for (PluginInfo info : packageInfos) {
            PluginsPackageCache.putPlugins(info.getPackageName());
        }
    }

    public static CloudService getCloudService(String id) {
        // Returns null for ids that were never registered.
        if (cloudServiceMap.containsKey(id)) {
            return cloudServiceMap.get(id);
        } else {
            return null;
        }
    }

    public static List<PluginInfo> getPlugins() {
        return plugins;
    }

    /**
     * Adds to the existing list, while the cloud cache is cleared and refilled from this batch
     * only.
     */
    public static void setCloudServices(Collection<CloudServiceInfo> packageInfos) {
        cloudServices.addAll(packageInfos);
        PluginsPackageCache.clearClouds();
        for (CloudServiceInfo info : packageInfos) {
            PluginsPackageCache.putClouds(info.getPackageName());
        }
    }

    public static List<CloudServiceInfo> getCloudServices() {
        return cloudServices;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        FileAdapter.clearCachedData();
    }
}
