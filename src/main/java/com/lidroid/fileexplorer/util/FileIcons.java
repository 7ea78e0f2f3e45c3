/*
 * Maps a file extension to an icon, trying an exact extension entry first and then the MIME
 * category from FileMimeType. getIcon uses built-in drawable resource IDs and returns 0 when
 * nothing matches, while getRegisteredIcon uses Drawables registered at runtime and returns null.
 * Keys here are matched case-sensitively.
 */
package com.lidroid.fileexplorer.util;

import android.graphics.drawable.Drawable;

import com.lidroid.fileexplorer.R;

import java.util.HashMap;

public class FileIcons {
	
	private static final HashMap<String, Integer> extIcons = new HashMap<String, Integer>();
	private static final HashMap<String, Drawable> extDrawables = new HashMap<String, Drawable>();
	private static final HashMap<String, Integer> mimeIcons = new HashMap<String, Integer>();
    private static final HashMap<String, Drawable> mimeDrawables = new HashMap<String, Drawable>();
	
	static {
		extIcons.put("epub", R.drawable.ic_file_epub);
		
		extIcons.put("txt", R.drawable.ic_file_text);
		
		extIcons.put("apk", R.drawable.ic_apps_dir);
		extIcons.put("zip", R.drawable.ic_file_zip);
		extIcons.put("rar", R.drawable.ic_file_rar);
		extIcons.put("zip", R.drawable.ic_file_zip);
		extIcons.put("jar", R.drawable.ic_file_zip);

		
		extIcons.put("atp", R.drawable.ic_file_theme);
		extIcons.put("mtz", R.drawable.ic_file_theme);
		
		extIcons.put("pdf", R.drawable.ic_file_pdf);
		extIcons.put("xml", R.drawable.ic_file_xml);
		extIcons.put("doc", R.drawable.ic_file_doc);
		extIcons.put("gz", R.drawable.ic_file_zip);
		mimeIcons.put("text", R.drawable.ic_file_text);
		
		extIcons.put("html", R.drawable.ic_file_html);
		extIcons.put("htm", R.drawable.ic_file_html);
		extIcons.put("lrc", R.drawable.ic_file_lrc);
		extIcons.put("ini", R.drawable.ic_file_ini);
		extIcons.put("log", R.drawable.ic_file_log);
		
		mimeIcons.put("image", R.drawable.ic_file_image);
		mimeIcons.put("video", R.drawable.ic_file_video);
		mimeIcons.put("audio", R.drawable.ic_file_audio);
	}
	
	private static String getMimeCategory(String ext) {
		String mime = FileMimeType.getMimeTypeByExt(ext);
		int index = mime.indexOf("/");
		if (index <= 0) return "unknown";
		return mime.substring(0, index);
	}
	
	/**
	 * An extension with no entry of its own, which the platform maps to an audio type, resolves to
	 * the audio icon; an extension with no match at all gives 0.
	 */
	public static int getIcon(String ext) {
		if (extIcons.containsKey(ext)) return extIcons.get(ext);
		
		String cat = getMimeCategory(ext);
		if (mimeIcons.containsKey(cat)) return mimeIcons.get(cat);
		
		return 0;
	}
	
	public static Drawable getRegisteredIcon(String ext) {
		if (extDrawables.containsKey(ext)) return extDrawables.get(ext);
		
		String cat = getMimeCategory(ext);
		if (mimeDrawables.containsKey(cat)) return mimeDrawables.get(cat);
		
		return null;
	}
	
	/**
	 * The first registration for an extension wins, and later calls for the same key are ignored.
	 */
	public static void registerExtIcon(String ext, Drawable icon){
		if (!extDrawables.containsKey(ext)) {
			extDrawables.put(ext, icon);
		}
	}
	
	public static void registerMimeIcon(String mime, Drawable icon){
		if (!mimeDrawables.containsKey(mime)) {
			mimeDrawables.put(mime, icon);
		}
	}
}
