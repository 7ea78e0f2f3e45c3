/*
 * Reads an APK's package name and version code with PackageManager.getPackageArchiveInfo, then
 * compares that version with the installed package's to put the file in one of four ApkInfo
 * states. getApkInfo builds the ApkInfo and fills its state through getInstalledType, leaving
 * apkBase for callers to set. ApkInfo objects are ordered by version code alone.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lidroid.fileexplorer.model.FileBase;

/**
 * Reads the package name and version of an APK file and compares them with what is installed.
 */
public class ApkImageFetcher {

	/**
	 * One APK file: its package, version and install state. Ordered by version code.
	 */
	public static class ApkInfo implements Comparable<ApkInfo> {
		/** The same version is installed. */
		public static final int INSTALLED = 0;
		/** An older version is installed; this file updates it. */
		public static final int INSTALLED_UPDATE = 1;
		/** The package is not installed. */
		public static final int UNINSTALLED = 2;
		/** A newer version is installed than this file. */
		public static final int INSTALLED_LOW = 3;

		private final String packageName;
		private final int versionCode;
		private int installed;
		private FileBase apkBase;

		ApkInfo(String packageName, int versionCode) {
			this.packageName = packageName;
			this.versionCode = versionCode;
		}

		public String getPackageName() {
			return packageName;
		}

		public int getVersionCode() {
			return versionCode;
		}

		public int getInstalled() {
			return installed;
		}

		public void setInstalled(int installed) {
			this.installed = installed;
		}

		public FileBase getApkBase() {
			return apkBase;
		}

		public void setApkBase(FileBase apkBase) {
			this.apkBase = apkBase;
		}

		@Override
		public int compareTo(ApkInfo another) {
			// Compares without subtraction: 3 against 5 gives -1 and equal codes give 0. The
			// package name plays no part, so two different packages with the same code compare as
			// equal.
			return versionCode < another.versionCode ? -1 : (versionCode == another.versionCode ? 0 : 1);
		}
	}

	/**
	 * Null when the file is no readable APK.
	 */
	public static ApkInfo getApkInfo(Context context, String path) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		try {
			// Flags 0 ask for no extra parts such as activities or signatures. Any exception from
			// a broken archive is treated the same as "not an APK".
			info = pm.getPackageArchiveInfo(path, 0);
		} catch (Exception e) {
			return null;
		}
		if (info == null || info.packageName == null) {
			return null;
		}
		ApkInfo apkInfo = new ApkInfo(info.packageName, info.versionCode);
		apkInfo.setInstalled(getInstalledType(pm, info.packageName, info.versionCode));
		return apkInfo;
	}

	public static int getInstalledType(PackageManager pm, String packageName, int versionCode) {
		PackageInfo installed;
		try {
			// Looks up the installed package. A missing package throws NameNotFoundException,
			// which maps to UNINSTALLED.
			installed = pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return ApkInfo.UNINSTALLED;
		}
		if (installed.versionCode == versionCode) {
			return ApkInfo.INSTALLED;
		}
		// A file with code 12 against an installed 10 is INSTALLED_UPDATE; a file with 8 against
		// an installed 10 is INSTALLED_LOW.
		return installed.versionCode < versionCode ? ApkInfo.INSTALLED_UPDATE : ApkInfo.INSTALLED_LOW;
	}
}
