/*
 * Keeps two process-wide sets of package names, one for plugins and one for cloud services; every
 * method locks the class, so adds and clears from several threads never interleave.
 */
package com.lidroid.fileexplorer.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Package names of the plugins and cloud services found, kept for the whole process.
 */
public class PluginsPackageCache {

	/**
	 * A HashSet, so putting the same package name twice keeps one copy.
	 */
	private static final Set<String> plugins = new HashSet<String>();
	private static final Set<String> clouds = new HashSet<String>();

	public static synchronized void putPlugins(String packageName) {
		plugins.add(packageName);
	}

	public static synchronized void putClouds(String packageName) {
		clouds.add(packageName);
	}

	public static synchronized void clearPlugins() {
		plugins.clear();
	}

	public static synchronized void clearClouds() {
		clouds.clear();
	}
}
