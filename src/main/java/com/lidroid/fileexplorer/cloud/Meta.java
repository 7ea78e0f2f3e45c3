/*
 * Immutable value object: the constructor sets all four fields once, and the getters only read
 * them. Nothing is checked, so a null path or a negative size is stored exactly as given.
 */
package com.lidroid.fileexplorer.cloud;

/**
 * One remote entry as a service reports it: the full path from "/", the size in bytes, whether it
 * is a folder, and the modification time in seconds.
 */
public class Meta {

    private final String path;

    private final long size;

    private final boolean dir;

    private final long mtime;

    public Meta(String path, long size, boolean dir, long mtime) {
        this.path = path;
        this.size = size;
        this.dir = dir;
        this.mtime = mtime;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isDir() {
        return dir;
    }

    public long getMtime() {
        return mtime;
    }
}
