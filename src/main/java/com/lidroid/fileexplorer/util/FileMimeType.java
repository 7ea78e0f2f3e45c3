package com.lidroid.fileexplorer.util;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class FileMimeType {
	
	private static final Map<String, String> mimeTypes = new HashMap<String, String>();
	
	static {
		registerMimeType("atp", "application/theme-lidroid");
		registerMimeType("prop", "text/plain");
		
		registerMimeType("rm", "video/*");
		registerMimeType("rmvb", "video/*");
		registerMimeType("mkv", "video/*");
		registerMimeType("flv", "video/*");
		
		registerMimeType("fstab", "text/plain");
		registerMimeType("ogg", "audio/*");
	}
	
	/**
	 * Keys are stored as given, but lookups lower-case the extension first, so a key registered in
	 * upper case never matches.
	 */
	public static void registerMimeType(String ext,String mime) {
		if (!mimeTypes.containsKey(ext)) {
			mimeTypes.put(ext, mime);
		}
	}
	
	private static MimeTypeMap mimeTypeMap;
	
	static {
		mimeTypeMap = MimeTypeMap.getSingleton();
	}

	public static String getMIMEType(String path) {
		int index = path.lastIndexOf('.');
		return getMimeTypeByExt(index > 0 && index < path.length() - 1 ? path
				.substring(index + 1) : null);
	}
	
	public static String getMimeTypeByExt(String ext) {
		if (ext == null)
			return "*/*";
		ext = ext.toLowerCase();
		if (mimeTypes.containsKey(ext))
			return mimeTypes.get(ext);
		String type = mimeTypeMap.getMimeTypeFromExtension(ext);
		return type != null ? type : "*/*";
	}
}
