/*
 * A mutable holder of per-file values for the FileBase it describes: selection, size and MIME
 * type, plus title, artist and duration for audio. Every field is set and read through plain
 * accessors with no checks.
 */
package com.lidroid.fileexplorer.model;

public class FileDetails {

	/**
	 * The file these details belong to, fixed at construction.
	 */
	final FileBase adapter;

	private boolean selected;// 是否选中
	private long size;// 文件大小
	private String mimeType;// 文件类型
	// Audio
	private String title;
	private String artist;
	private long duration;// 时长

	/**
	 * Protected, so only subclasses or code in this package create it; fields start as false, 0 or
	 * null until set.
	 */
	protected FileDetails(FileBase adapter) {
		this.adapter = adapter;

	}

	public String getMimeType() {
		return mimeType;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public boolean isSelected() {
		return selected;
	}

	public long getSize() {
		return size;
	}

	public long getDuration() {
		return duration;
	}

	public String getArtist() {
		return artist;
	}
}
