/*
 * Search matcher that accepts a name containing the key anywhere after lowercasing both, so "Doc"
 * matches "mydocs.txt".
 */
package com.lidroid.fileexplorer;

class CaseInsensitiveFinder implements FileFragment.Finder {

	final FileFragment fragment;

	CaseInsensitiveFinder(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean match(String name, String key) {
		return (name.toLowerCase().indexOf(key.toLowerCase()) != -1);
	}

}
