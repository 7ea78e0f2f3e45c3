/*
 * Holds the title, artist and album of an AudioFile; a null or empty title counts as empty.
 */
package com.lidroid.fileexplorer.model;

class AudioInfo {

	final AudioFile adapter;

	String title;
	String artist;
	String album;

	AudioInfo(AudioFile adapter) {
		this.adapter = adapter;
	}

	public boolean isTitleEmpty() {
		return title == null || title.equals("");
	}
}
