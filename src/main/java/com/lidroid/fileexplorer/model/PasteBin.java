/*
 * A process-wide clipboard of files marked for copy or cut, keyed by path. addFile keeps each path
 * in only one of copiedMap and cutMap, moving it between them when the mode changes. files holds
 * all entries in the order they were added, and selectedPaths marks which ones a paste should
 * take. getSelectedFiles joins the selection with one mode's map.
 */
package com.lidroid.fileexplorer.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PasteBin {

    /**
     * These values are returned by getState.
     */
    public static final int NONE = -1;
    public static final int COPY = 1;
    public static final int CUT = 0;

    /**
     * Holds the same objects as the values of both maps, in the order they were added.
     */
    private List<FileBase> files = new ArrayList<FileBase>();
    private Map<String, FileBase> copiedMap = new HashMap<String, FileBase>();
    private Map<String, FileBase> cutMap = new HashMap<String, FileBase>();
    /**
     * May hold paths with no map entry, set through setSelected; getSelectedFiles skips those.
     */
    private HashSet<String> selectedPaths = new HashSet<String>();

    private static PasteBin instance;

    private PasteBin() {
    }

    /**
     * The instance is created lazily; the second null check inside the lock stops two threads from
     * each creating one.
     */
    public static PasteBin getInstance() {
        if (instance == null) {
            synchronized (PasteBin.class) {
                if (instance == null)
                    instance = new PasteBin();
            }
        }
        return instance;
    }

    /**
     * The order follows HashSet iteration, not the order in which files were added.
     */
    public List<FileBase> getSelectedFiles(boolean isCut) {
        List<FileBase> list = new ArrayList<FileBase>();
        for (String path : selectedPaths) {
            if (isCut) {
                if (cutMap.containsKey(path)) {
                    list.add(cutMap.get(path));
                }
            } else {
                if (copiedMap.containsKey(path)) {
                    list.add(copiedMap.get(path));
                }
            }
        }
        return list;
    }

    /**
     * An unknown path throws RuntimeException, so callers must know the path is in the bin.
     */
    public boolean isCut(String path) {
        if (!copiedMap.containsKey(path) && !cutMap.containsKey(path)) {
            throw new RuntimeException(path + " not in paste bin.");
        }

        return cutMap.containsKey(path);
    }

    /**
     * Re-adding a path replaces its entry and mode, moves it to the end of files and selects it.
     * For example, copying and then cutting the same path leaves it only in cutMap.
     */
    public void addFile(FileBase file, boolean isCut) {
        String path = file.getPath();
        if (copiedMap.containsKey(path)) {
            copiedMap.remove(path);
            files.remove(file);
        }
        if (cutMap.containsKey(path)) {
            cutMap.remove(path);
            files.remove(file);
        }
        if (isCut) {
            cutMap.put(path, file);
        } else {
            copiedMap.put(path, file);
        }
        files.add(file);
        selectedPaths.add(file.getPath());
    }

    public void clear() {
        copiedMap.clear();
        cutMap.clear();
        selectedPaths.clear();
        files.clear();
    }

    /**
     * Removes the entry from its map and from files, then deselects it. An unknown path only
     * clears its selection.
     */
    public void removeFile(String path) {
        if (copiedMap.containsKey(path)) {
            FileBase file = copiedMap.get(path);
            files.remove(file);
            copiedMap.remove(path);
        } else if (cutMap.containsKey(path)) {
            FileBase file = cutMap.get(path);
            files.remove(file);
            cutMap.remove(path);
        }
        selectedPaths.remove(path);
    }

    public void removeFiles(List<String> paths) {
        for (String path : paths) {
            removeFile(path);
        }
    }

    public void setSelected(String path, boolean selected) {
        if (selected) {
            if (!selectedPaths.contains(path)) {
                selectedPaths.add(path);
            }
        } else {
            selectedPaths.remove(path);
        }
    }

    public boolean isSelected(String path) {
        return selectedPaths.contains(path);
    }

    /**
     * Returns the live list, so changes made by callers change the bin.
     */
    public List<FileBase> getAllFiles() {
        return files;
    }

    /**
     * The selection comes from selectedPaths; pickedPaths is not read.
     */
    @Deprecated
    public List<FileBase> getCutFiles(List<String> pickedPaths) {
        return getSelectedFiles(true);
    }

    @Deprecated
    public List<FileBase> getCopiedFiles(List<String> pickedPaths) {
        return getSelectedFiles(false);
    }

    public List<FileBase> getCutFiles() {
        return getSelectedFiles(true);
    }

    @Deprecated
    public List<FileBase> getCopiedFiles() {
        return getSelectedFiles(false);
    }

    @Deprecated
    public boolean addToCopy(FileBase file) {
        this.addFile(file, false);
        return true;
    }

    @Deprecated
    public boolean addToCut(FileBase file) {
        this.addFile(file, true);
        return true;
    }

    @Deprecated
    public void reset() {
        this.clear();
    }

    /**
     * Unlike removeFile, this leaves files and selectedPaths unchanged.
     */
    @Deprecated
    public void removeFromMaps(String path) {
        copiedMap.remove(path);
        cutMap.remove(path);
    }

    @Deprecated
    public void removeFromMaps(List<String> paths) {
        for (String path : paths) {
            copiedMap.remove(path);
            cutMap.remove(path);
        }
    }

    @Deprecated
    public int getState(String path) {
        if (!copiedMap.containsKey(path) && !cutMap.containsKey(path)) {
            return NONE;
        }
        // A path in copiedMap reports COPY; otherwise it must be in cutMap and reports CUT.
        return copiedMap.containsKey(path) ? COPY : CUT;
    }
}
