/*
 * Opens a RAR archive once to index its entries by name, then closes it, so later calls answer
 * from that index. getChildren and isDirectory read only the index, while getInputStream reopens
 * the file for every stream it hands out. Names are changed to backslash separators, so callers
 * must pass entry paths with "\" between the parts.
 */
package com.lidroid.fileexplorer.util;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import com.lidroid.fileexplorer.exception.FileOpenException;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads one RAR archive (RAR4; junrar refuses RAR5) for RarFile and its RarChildFile entries.
 * Entries are named by their path inside the archive with "\" between the parts, as RAR keeps
 * them. Names without the unicode flag are read as GBK, like zip entry names (see ZipUtil). A
 * folder the archive only implies (it holds "a\b.txt" but no "a") is listed as well.
 */
public class RarUtil {

    private static final String NAME_CHARSET = "GBK";

    private final String archivePath;
    private final Archive archive;
    /**
     * Maps each name to its header in archive order; a name listed twice keeps its first position
     * but holds the later header.
     */
    private final LinkedHashMap<String, FileHeader> headers = new LinkedHashMap<String, FileHeader>();

    public RarUtil(String archivePath) throws FileOpenException {
        this.archivePath = archivePath;
        try {
            archive = new Archive(new File(archivePath));
        } catch (RarException e) {
            throw new FileOpenException(archivePath);
        } catch (IOException e) {
            throw new FileOpenException(archivePath);
        }
        for (FileHeader header : archive.getFileHeaders()) {
            // Some archives store "/" separators; turning them into "\" lets getChildren split
            // every name on one separator.
            headers.put(nameOf(header).replace('/', '\\'), header);
        }
        try {
            // The headers stay in memory after the close, and getInputStream opens an Archive of
            // its own, so no later read needs this archive open.
            archive.close();
        } catch (IOException e) {
        }
    }

    private static String nameOf(FileHeader header) {
        // Without the unicode flag, the raw name bytes are decoded as GBK. Unicode names, and
        // names on a runtime without GBK, use junrar's own decoded name.
        if (!header.isUnicode()) {
            try {
                return new String(header.getFileNameByteArray(), NAME_CHARSET);
            } catch (UnsupportedEncodingException e) {
            }
        }
        return header.getFileName();
    }

    /**
     * The entries directly under prefix ("" for the top level), implied folders included.
     */
    public Iterable<String> getChildren(String prefix) {
        // Example: with entries "a\b.txt" and "a\c\d.txt" and prefix "a", start is "a\". The first
        // entry gives "a\b.txt", and the second is cut at its next "\" to the implied folder
        // "a\c". Children are full paths, and the set drops the repeats that several files in one
        // folder would give.
        String start = prefix.length() == 0 ? "" : prefix + "\\";
        Set<String> children = new LinkedHashSet<String>();
        for (String name : headers.keySet()) {
            // The length test skips an entry equal to start itself.
            if (name.length() > start.length() && name.startsWith(start)) {
                int slash = name.indexOf('\\', start.length());
                children.add(slash == -1 ? name : name.substring(0, slash));
            }
        }
        return children;
    }

    public boolean isDirectory(String entry) {
        FileHeader header = headers.get(entry);
        // A header settles the question. A name with no header is a folder only when some entry
        // lies under it, so an unknown name with nothing beneath it gives false.
        return header != null ? header.isDirectory() : getChildren(entry).iterator().hasNext();
    }

    public FileHeader getHeader(String entry) {
        return headers.get(entry);
    }

    public InputStream getInputStream(String archivePath, String entry) throws FileOpenException {
        // A path other than this archive is served by a fresh RarUtil built for that path.
        if (!archivePath.equals(this.archivePath)) {
            return new RarUtil(archivePath).getInputStream(archivePath, entry);
        }
        FileHeader header = headers.get(entry);
        try {
            if (header != null && !header.isDirectory()) {
                // An Archive reads one entry at a time and FileService copies several at once, so
                // each stream reads through an Archive of its own, closed with the stream.
                final Archive own = new Archive(new File(archivePath));
                // The entry is found by its position: the fresh Archive lists headers from the
                // same file, so the same index names the same entry there.
                int index = archive.getFileHeaders().indexOf(header);
                return new FilterInputStream(own.getInputStream(own.getFileHeaders().get(index))) {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        own.close();
                    }
                };
            }
        } catch (RarException e) {
        } catch (IOException e) {
        }
        // Directories, unknown names and read failures all end here, named as archive#entry.
        throw new FileOpenException(archivePath + "#" + entry);
    }
}
