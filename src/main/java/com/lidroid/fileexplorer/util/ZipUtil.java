/*
 * Sends every read through open, which keeps one ZipFile for the path given to the constructor and
 * opens a new one on each call for any other path. getZipFileItemInfo builds a folder's listing
 * from the flat entry list, while getZipEntry and getInputStream look up single entries by their
 * full name. Failures surface as FileOpenException naming the archive, or archive#entry.
 */
package com.lidroid.fileexplorer.util;

import com.lidroid.fileexplorer.exception.FileOpenException;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads one zip archive for ZipFile and its ZipChildFile entries. The archive is opened once and
 * shared. Entry names flagged as UTF-8 are read as UTF-8, the others as GBK, the usual charset of
 * zips made on Chinese Windows. A directory is named with a trailing "/"; one the archive only
 * implies (it holds "a/b.txt" but no "a/") gets an entry made up here.
 */
public class ZipUtil {

    private static final String NAME_CHARSET = "GBK";

    private final String archivePath;
    /**
     * Set on the first open of archivePath and then reused by every call, under open's lock.
     */
    private ZipFile zipFile;

    public ZipUtil(String archivePath) {
        this.archivePath = archivePath;
    }

    private synchronized ZipFile open(String archive) throws FileOpenException {
        if (zipFile != null && archive.equals(archivePath)) {
            return zipFile;
        }
        try {
            // Ant's ZipFile takes the encoding used for names without the UTF-8 flag.
            ZipFile opened = new ZipFile(new File(archive), NAME_CHARSET);
            if (archive.equals(archivePath)) {
                zipFile = opened;
            }
            return opened;
        } catch (IOException e) {
            throw new FileOpenException(archive);
        }
    }

    /**
     * The direct children of dirEntry ("root" for the top level), in archive order.
     */
    public List<ZipEntry> getZipFileItemInfo(String archive, String dirEntry) throws FileOpenException {
        // dirEntry is a folder name ending in "/", because matching is a plain prefix test: "a"
        // would also take "ab.txt".
        String prefix = dirEntry.equals("root") ? "" : dirEntry;
        LinkedHashMap<String, ZipEntry> children = new LinkedHashMap<String, ZipEntry>();
        Enumeration<ZipEntry> entries = getZipEntries(archive);
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (!name.startsWith(prefix) || name.length() == prefix.length()) {
                continue;
            }
            // Example: for "a/" with entries "a/", "a/b.txt" and "a/c/d.txt", "a/" is skipped as
            // the folder itself, "a/b.txt" has no further slash and is kept, and "a/c/d.txt"
            // yields a made-up "a/c/". A real "a/c/" found later replaces the made-up entry in the
            // same position.
            int slash = name.indexOf('/', prefix.length());
            if (slash == -1 || slash == name.length() - 1) {
                children.put(name, entry);
            } else if (!children.containsKey(name.substring(0, slash + 1))) {
                children.put(name.substring(0, slash + 1), new ZipEntry(name.substring(0, slash + 1)));
            }
        }
        return new ArrayList<ZipEntry>(children.values());
    }

    public ZipEntry getZipEntry(String archive, String entryName) throws FileOpenException {
        ZipEntry entry = open(archive).getEntry(entryName);
        // A folder name with no entry of its own still exists when any entry lies under it, and a
        // ZipEntry is made for it.
        if (entry == null && entryName.endsWith("/")) {
            Enumeration<ZipEntry> entries = getZipEntries(archive);
            while (entries.hasMoreElements()) {
                if (entries.nextElement().getName().startsWith(entryName)) {
                    return new ZipEntry(entryName);
                }
            }
        }
        if (entry == null) {
            throw new FileOpenException(archive + "#" + entryName);
        }
        return entry;
    }

    public Enumeration<ZipEntry> getZipEntries(String archive) throws FileOpenException {
        return open(archive).getEntries();
    }

    public InputStream getInputStream(String archive, String entryName) throws FileOpenException {
        ZipFile file = open(archive);
        ZipEntry entry = file.getEntry(entryName);
        try {
            // Directories have no stream, so they end in the exception, as do missing names and
            // read errors.
            if (entry != null && !entry.isDirectory()) {
                return file.getInputStream(entry);
            }
        } catch (IOException e) {
        }
        throw new FileOpenException(archive + "#" + entryName);
    }
}
