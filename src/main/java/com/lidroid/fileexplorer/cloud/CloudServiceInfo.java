/*
 * Describes one cloud backend that lives in a separately installed package, and builds that
 * description from the package at run time. Subclasses return the identity, icon, label, service
 * and API class names, OAuth settings and preference details, and handle preference clicks. The
 * base class only keeps where the code came from. load builds the subclass through its Context
 * constructor and only afterwards fills in sourceDir and packageName, so neither field is set
 * while the subclass constructor runs.
 */
package com.lidroid.fileexplorer.cloud;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.Preference;

import com.lidroid.oauth.OAuthConfig;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;

public abstract class CloudServiceInfo implements Preference.OnPreferenceClickListener {

    protected String sourceDir;
    protected String packageName;

    public abstract String getId();

    public abstract Drawable getIcon();

    public abstract String getLabel();

    public abstract String getServiceClassName();

    public abstract String getApiClassName();

    public abstract OAuthConfig getOAuthConfig();

    public abstract String getPreferenceName();

    public abstract String getPreferenceKey();

    public abstract boolean hasPreference();

    @Override
    public abstract boolean onPreferenceClick(Preference preference);

    public CloudServiceInfo(Context context) {
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public static CloudServiceInfo load(Context context, String sourceDir, String packageName) throws PackageManager.NameNotFoundException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The host's class loader is the parent, so CloudServiceInfo resolves to the host's own
        // class and the cast below can succeed.
        ClassLoader classLoader = new PathClassLoader(sourceDir, context.getClassLoader());
        // For a package named p.q, the class loaded is p.q.ServiceInfo.
        String className = String.format("%s.%s", packageName, "ServiceInfo");
        Context pluginContext = context.createPackageContext(packageName, 0);
        Class<?> cloudServiceInfoClass = classLoader.loadClass(className);

        // A missing package, class or public Context constructor surfaces as one of the declared
        // exceptions. A loaded class of another type fails the cast with ClassCastException.
        CloudServiceInfo cloudServiceInfo = (CloudServiceInfo) cloudServiceInfoClass.getConstructor(Context.class).newInstance(pluginContext);
        cloudServiceInfo.setSourceDir(sourceDir);
        cloudServiceInfo.setPackageName(packageName);
        return cloudServiceInfo;

    }
}
