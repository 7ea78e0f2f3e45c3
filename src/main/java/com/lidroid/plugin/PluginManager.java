/*
 * Finds and keeps plugins for the process through a single shared instance. findPlugins scans the
 * installed packages and keeps those that share the host's sharedUserId, skipping the host itself.
 * It builds a PluginInfo for each, registers it by package name, posts a found event, and records
 * a stat event. createInstance must be called before getInstance. Any package that fails to load
 * or register is logged and skipped.
 */
package com.lidroid.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lidroid.fileexplorer.util.EventBus;
import com.lidroid.fileexplorer.util.Stat;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class PluginManager {
    private static PluginManager instance;
    private Context context;
    
    /**
     * Keyed by package name; a package is registered at most once.
     */
    private HashMap<String, PluginInfo> plugins;
    private EventBus eventBus;
    private PluginManager(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
        plugins = new HashMap<String, PluginInfo>();
    }
    public static PluginManager getInstance() throws Exception {
        if (instance == null) {
            throw new Exception("Call createInstance first.");
        }
        return instance;
    }
    /**
     * Only the first call creates the instance; later calls return it and ignore their arguments.
     */
    public static PluginManager createInstance(Context context, EventBus eventBus) {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager(context, eventBus);
                }
            }
        }
        return instance;
    }
    /**
     * Returns null when the package can't be found or declares no shared user id.
     */
    private String getSharedUserId(String packageName, PackageManager packageManager) {
        String sharedUserId = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            sharedUserId = packageInfo.sharedUserId;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sharedUserId;
    }
    private void notifyPluginFound(PluginInfo info) throws IllegalAccessException, InvocationTargetException {
        // Posting is skipped when no event bus was given.
        if (eventBus != null) {
            eventBus.post("onEventPluginFound", info);
        }
    }
    private void registerPlugin(PluginInfo info) throws Exception {
        // Rejecting duplicates means a second findPlugins run hits this for each package
        // registered earlier; the exception is caught there, so the package is skipped without a
        // second event.
        if (plugins.containsKey(info.getPackageName())) {
            throw new Exception("Plugin loaded.");
        }
        plugins.put(info.getPackageName(), info);
    }
    public PluginInfo getPlugin(String packageName) throws Exception {
        if (!plugins.containsKey(packageName)) throw new Exception("Plugin with package name " + packageName + " not found.");
        return plugins.get(packageName);
    }
    public Context getContext() {
        return context;
    }
    public void findPlugins() {
        // Find plugins by installed packages.
        // Plugins have the same shareduserid as current package does will be regard as extension of current app.
        String currentPackageName = getContext().getPackageName();
        PackageManager packageManager = getContext().getPackageManager();
        String sharedUserId = getSharedUserId(currentPackageName, packageManager);
        
        // Without a shared user id on the host, no package can match, so nothing is scanned.
        if (sharedUserId == null) return;
        
        List<PackageInfo> packageInfos = null;
        try {
            packageInfos = packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            return;
        }
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(currentPackageName)) continue;
            // Packages without a shared user id are skipped here as well, since equals returns
            // false for null.
            if (!sharedUserId.equals(packageInfo.sharedUserId)) continue;
            try {
                PluginInfo pluginInfo = new PluginInfo(getContext(), packageInfo);
                registerPlugin(pluginInfo);
                // Registration comes before the event, so a handler can already find the plugin
                // through getPlugin.
                notifyPluginFound(pluginInfo);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Reached only when loading, registering and notifying all succeeded.
            Stat.event(getContext(), "find_plugin", packageInfo.packageName);
        }
    }
    public Collection<PluginInfo> getPlugins() {
        // Returns the map's live values view, which reflects later registrations.
        return plugins.values();
    }
}
