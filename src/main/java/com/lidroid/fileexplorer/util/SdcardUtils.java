/*
 * Collects the absolute paths of readable storage roots, with the primary one first and no
 * duplicates.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the storage roots to browse: the primary external storage when it is mounted, then the
 * secondary volumes the system names in SECONDARY_STORAGE (colon separated) that can be read.
 */
public class SdcardUtils {

	public static List<String> getSdcards(Context context) {
		List<String> sdcards = new ArrayList<String>();
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			sdcards.add(Environment.getExternalStorageDirectory().getAbsolutePath());
		}
		String secondary = System.getenv("SECONDARY_STORAGE");
		if (secondary != null) {
			// Empty pieces, such as those from "::" or a trailing colon, are skipped. A volume
			// equal to the primary path is not added twice, and one that is missing or unreadable
			// is left out.
			for (String path : secondary.split(":")) {
				File dir = new File(path);
				if (path.length() > 0 && dir.isDirectory() && dir.canRead() && !sdcards.contains(dir.getAbsolutePath())) {
					sdcards.add(dir.getAbsolutePath());
				}
			}
		}
		return sdcards;
	}
}
