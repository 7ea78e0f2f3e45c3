/*
 * Builds a display string for the running app's version from its own package info, with the build
 * number added on request, and returns "unknown version." if the lookup fails.
 */
package com.lidroid.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class Version {

	public static String get(final Context context, boolean withBuildNo) {

		String packageName = context.getPackageName();

		String version = "unknown version.";

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			if (withBuildNo) {
				// E.g. versionName "1.2" and versionCode 15 give "v1.2 build 15".
				version = String.format("v%s build %d", info.versionName, info.versionCode);
			} else {
				version = "v" + info.versionName;
			}
		} catch (Exception e) {
		}
		return version;
	}
}
