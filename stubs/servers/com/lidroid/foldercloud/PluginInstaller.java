package com.lidroid.foldercloud;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Installs the Folder Cloud stand-in plugin (stubs/java, com.lidroid.foldercloud) into the host's
 * package manager, as a phone would after installing the plugin's APK: a package with the app's
 * shared user id whose source is where its classes are. The app loads them by class name through
 * a PathClassLoader over that source with its own loader as parent, which finds them.
 */
public final class PluginInstaller {

    public static final String PACKAGE = "com.lidroid.foldercloud";

    private PluginInstaller() {
    }

    /**
     * The class path entry (folder or jar) that holds the plugin's classes.
     */
    private static String sourceDir() {
        String name = ServiceInfo.class.getName().replace('.', '/') + ".class";
        String url = ServiceInfo.class.getClassLoader().getResource(name).toString();
        String path = url.substring(0, url.length() - name.length());
        if (path.startsWith("jar:")) {
            path = path.substring(4, path.length() - 2);
        }
        return path.replaceFirst("^file:", "");
    }

    public static void install(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo host = pm.getPackageInfo(context.getPackageName(), 0);
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = PACKAGE;
        plugin.sharedUserId = host.sharedUserId;
        plugin.applicationInfo = new ApplicationInfo();
        plugin.applicationInfo.packageName = PACKAGE;
        plugin.applicationInfo.sourceDir = sourceDir();
        shadowOf(pm).installPackage(plugin);
    }
}
