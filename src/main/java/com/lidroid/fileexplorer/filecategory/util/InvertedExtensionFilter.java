/*
 * Filename filter that rejects hidden names and passes readable directories. A file passes only if
 * it has a dot and its extension is outside the set. The class keeps its own set, and
 * addExtensions and isExtensionAllowed are overridden to use it, so the parent's set stays empty.
 */
package com.lidroid.fileexplorer.filecategory.util;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class InvertedExtensionFilter extends ExtensionFilter {
	private HashSet<String> extensions;
	private File file;

	InvertedExtensionFilter() {
		extensions = new HashSet<String>();
	}

	@Override
	public void addExtensions(String[] extensions) {
		if (extensions != null){
			this.extensions.addAll(Arrays.asList(extensions));
		}	
	}

	@Override
	public boolean isExtensionAllowed(String extension) {
		return extensions.contains(extension.toLowerCase());
	}
	// Accepts readable directories and files whose extension is NOT in the set.
	@Override
	public boolean accept(File dir, String name) {
		if(name.startsWith(".")){
			return false;
		}
		try {
			file = new File(dir, name);
		} catch (StackOverflowError er) {
			return false;
		}
		if (file.isDirectory()&&file.canRead()) {
			return true;
		} else {
			// For example, "a.APK" checks "apk", which is listed, so it is rejected. "a.bin"
			// passes, and "README" has no dot, so it is rejected.
			int i = name.lastIndexOf('.');
			if (i != -1) {
				String s = name.subSequence(i + 1, name.length())
						.toString()
						.toLowerCase();
				if (isExtensionAllowed(s)){
					return false;
				}
				return true;
			}
		}
		return false;
	}

}
