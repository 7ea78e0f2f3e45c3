/*
 * Describes one installed plugin package and loads code from it. The constructor copies the
 * package's paths and version, builds a class loader over its APK, and then reads the descriptor.
 * The descriptor supplies the name, author, description and the Plugin subclass. instantiate later
 * builds that subclass with a fresh Application created on the plugin's package context.
 */
package com.lidroid.plugin;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class PluginInfo {
    private String sourceDir;
    private String packageName;
    private String className;
    private String author;
    private String description;
    private String name;
    private Class<?> pluginClass;
    private int versionCode;
    private String versionName;

    /**
     * Loads from the plugin APK with the host loader as parent, so the Plugin and PluginDescriptor
     * types referenced by plugin code are expected to resolve to the host's.
     */
    private ClassLoader classLoader;
    public PluginInfo(Context context, PackageInfo info)
            throws PackageManager.NameNotFoundException, ClassNotFoundException,
            IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        sourceDir = info.applicationInfo.sourceDir;
        packageName = info.packageName;
        // Null when the plugin package declares no custom Application class.
        className = info.applicationInfo.className;
        versionCode = info.versionCode;
        versionName = info.versionName;
        // The loader must exist before readDescriptor, which loads the descriptor class through
        // it.
        classLoader = new PathClassLoader(sourceDir, context.getClassLoader());
        readDescriptor(context, packageName);
    }

    private void readDescriptor(Context context, String packageName)
            throws PackageManager.NameNotFoundException, ClassNotFoundException,
            IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        PluginDescriptor descriptor = loadDescriptor(context);
        name = descriptor.getName();
        author = descriptor.getAuthor();
        description = descriptor.getDescription();
        pluginClass = descriptor.getPluginClass();
    }
    public Plugin instantiate(PluginContainer container, Context context) throws PackageManager.NameNotFoundException, ClassNotFoundException,
            IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        // The plugin class must declare a public (PluginContainer, Context, String) constructor,
        // matching Plugin's; otherwise NoSuchMethodException is thrown.
        Constructor<?> constructor = pluginClass.getConstructor(PluginContainer.class, Context.class, String.class);
        Context pluginContext = context.createPackageContext(packageName, 0);
        // The context handed to the plugin is a new Application instance, of the declared class
        // loaded through the plugin loader or plain Application when none is declared; the third
        // argument is the APK path.
        return (Plugin)constructor.newInstance(container, className == null ? 
                Instrumentation.newApplication(Application.class, pluginContext) : 
                    Instrumentation.newApplication(classLoader.loadClass(className), pluginContext), sourceDir);
        
    }
    @SuppressLint("NewApi")
    public PluginDescriptor loadDescriptor(Context context) throws PackageManager.NameNotFoundException, ClassNotFoundException,
            IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Context pluginContext = context.createPackageContext(packageName, 0);
        // The descriptor has a fixed name: for package "org.sample.tool" the class loaded is
        // "org.sample.tool.Descriptor", and it needs a public constructor taking a Context.
        String className = packageName + ".Descriptor";
        ClassLoader classLoader = this.classLoader;
        Class<?> descriptorClass = classLoader.loadClass(className);
        Constructor<?> constructor = descriptorClass.getConstructor(Context.class);
        // The descriptor receives the plugin's package context, not the host's.
        return (PluginDescriptor)constructor.newInstance(pluginContext);
    }
    /**
     * Loads any class through the plugin's class loader.
     */
    public Class<?> loadClass2(String clsName) throws ClassNotFoundException {
        return classLoader.loadClass(clsName);
    }
    public String getSourceDir() {
        return sourceDir;
    }
    public String getPackageName() {
        return packageName;
    }
    public String getClassName() {
        return className;
    }
    public String getAuthor() {
        return author;
    }
    public String getDescription() {
        return description;
    }
    public String getName() {
        return name;
    }
    public Class<?> getPluginClass() {
        return pluginClass;
    }
    public int getVersionCode() {
        return versionCode;
    }
    public String getVersionName() {
        return versionName;
    }
}
