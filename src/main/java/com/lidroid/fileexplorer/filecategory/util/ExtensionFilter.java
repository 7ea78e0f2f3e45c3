/*
 * Filename filter for directory listings. It rejects hidden names and passes readable directories.
 * A file passes only if its lowercased extension is in a set, which is filled through the
 * constructor or addExtensions.
 */
package com.lidroid.fileexplorer.filecategory.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;

public class ExtensionFilter implements FilenameFilter {

	private HashSet<String> extensions;
	private File file;

	public ExtensionFilter() {
		extensions = new HashSet<String>();
	}

	public ExtensionFilter(String[] exts) {
		extensions = new HashSet<String>();
		if (exts != null){
			extensions.addAll(Arrays.asList(exts));
		}
	}

	public void addExtensions(String[] extensions) {
		if (extensions != null){
			this.extensions.addAll(Arrays.asList(extensions));
		}
			
	}

	public boolean isExtensionAllowed(String extension){
		return extensions.contains(extension.toLowerCase());
	}
	@Override
	public boolean accept(File dir, String name) {
		if (name.startsWith(".")) {
			return false;
		} 
		try {
			file = new File(dir, name);
		} catch (StackOverflowError ir) {
			return false;
		}
		if (file.isDirectory()&&file.canRead()) {
			return true;
		} else {
			// The extension is the text after the last dot of the name. For example, "Song.MP3"
			// checks "mp3", and a file name with no dot is always rejected.
			int i = name.lastIndexOf('.');
			if (i != -1) {
				String s = name.subSequence(i + 1, name.length())
						.toString()
						.toLowerCase();
				if (isExtensionAllowed(s)){
					return true;
				}
					
			}
		}
		return false;
	}
}
