/*
 * Picks the FileBase implementation used to open a path. Registered Factory objects are asked
 * first, in list order, and the first whose responseTo returns a non-null Bundle creates the file.
 * Otherwise the file extension selects a constructor loaded from .apk plugins in the app's files
 * directory. Any other file, or one whose plugin constructor throws, opens as FileNormal. The
 * plugin scan runs once, on the first getFileInstance call, and its result is cached.
 */
package com.lidroid.fileexplorer.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileFactory {

	public static interface Factory {
		public Bundle responseTo(String path);

		public FileBase create(Context context, Bundle options, String path) throws FileOpenException;
	}

	private static final ArrayList<Factory> factories = new ArrayList<Factory>();

	/**
	 * Takes the part of the name before the first dot and upper-cases its first letter, so
	 * "pdf.apk" becomes "Pdf".
	 */
	private static String capitalize(String s) {
		String[] names = s.split("\\.");
		return names[0].substring(0, 1).toUpperCase()
				+ names[0].substring(1);
	}

	/**
	 * For a plugin "pdf.apk", loads com.lidroid.fileexplorer.type.PdfFile, requires its (Context,
	 * String) constructor and stores that constructor under "pdf". Plugins that fail to load or
	 * lack that constructor are skipped. The files directory also serves as the output directory
	 * for optimized dex files.
	 */
	@SuppressLint("NewApi")
	private static HashMap<String, Constructor<?>> loadConstructors(
			final Context context) {
		HashMap<String, Constructor<?>> result = new HashMap<String, Constructor<?>>();
		final File libPath = context.getFilesDir();
		File[] jars = libPath.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String s) {
				return s.endsWith(".apk");
			}
		});

		for (File jar : jars) {
			String mime = capitalize(jar.getName());
			ClassLoader loader = new DexClassLoader(jar.getAbsolutePath(),
					libPath.getAbsolutePath(), null, context.getClassLoader());
			try {
				Class<?> clazz = loader
						.loadClass("com.lidroid.fileexplorer.type." + mime + "File");
				Constructor<?> constructor = clazz.getConstructor(Context.class,
						String.class);
				result.put(mime.toLowerCase(), constructor);
			} catch (Exception e) {
				continue;
			}
		}
		return result;
	}

	private static HashMap<String, Constructor<?>> constructorCache = null;

	public static FileBase getFileInstance(Context context, String path) throws FileOpenException {
		if (constructorCache == null)
			constructorCache = loadConstructors(context);

		// Factories are checked before the plugin cache, so a registered factory overrides a
		// plugin for the same extension.
		for (Factory factory : factories) {
			Bundle options = factory.responseTo(path);
			if (options != null)
				return factory.create(context, options, path);
		}
		String name = new File(path).getName();
		// The key is the lower-cased text after the last dot, so "Doc.PDF" gives "pdf"; a name
		// with no dot uses the whole name as the key.
		Constructor<?> constructor = constructorCache.get(name.substring(
				name.lastIndexOf('.') + 1).toLowerCase());
		if (constructor != null) {
			try {
				return (FileBase) constructor.newInstance(context, path);
			} catch (Exception e) {
				// fall back to opening as a normal file
			}
		}
		return new FileNormal(context, path);
	}

	/**
	 * Collects the entries under /mnt that are both readable and writable, plus /sdcard/ and
	 * /storage/ when they exist; the same storage can therefore appear under more than one path.
	 */
	public static List<String> getNormalTopPaths() {
		List<String> tops = new ArrayList<String>();
		File mntDirs = new File("/mnt/");
		File[] ms = mntDirs.listFiles();
		if (ms != null) {
			for (File m : ms) {
				if (m.canRead() && m.canWrite())
					tops.add(m.getAbsolutePath());
			}
		}
		if (new File("/sdcard/").exists())
			tops.add("/sdcard/");
		if (new File("/storage/").exists())
			tops.add("/storage/");

		return tops;
	}

	/**
	 * Inserting at an index lets a factory take priority over factories registered earlier.
	 */
	public static void registerFactory(int index, Factory factory) {
		factories.add(index, factory);
	}

	public static void registerFactory(Factory factory) {
		factories.add(factory);
	}

}
