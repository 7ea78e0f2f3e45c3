/*
 * Handles the back key inside a file list by moving up one folder, but never above the configured
 * root.
 */
package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.model.FileBase;

public class BackableFileFragment extends FileFragment implements Backable {

    @Override
    public boolean back() {
        boolean processed = false;
        if (fileAdapter != null) {
            FileBase currBase = fileAdapter.getCurrentBase();
            FileBase parentBase = currBase.getParentFile();
            // Together the two tests move up only when a parent exists and the current folder is
            // not the root. Returning false tells the caller to handle back itself.
            if (parentBase == null || !currBase.equals(this.mRoot)) {
                if (parentBase != null) {
                    backToParent(currBase);
                    setCurrentTitle();
                    processed = true;
                }
            }
        }
        return processed;
    }
}
