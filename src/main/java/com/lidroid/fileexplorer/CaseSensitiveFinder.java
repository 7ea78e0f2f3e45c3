/*
 * Search matcher that accepts a name containing the key as an exact substring; an empty key
 * matches every name.
 */
package com.lidroid.fileexplorer;

class CaseSensitiveFinder implements FileFragment.Finder {

	final FileFragment fragment;

	CaseSensitiveFinder(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean match(String name, String key) {
		return (name.indexOf(key) != -1);
	}

}
