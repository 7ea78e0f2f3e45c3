/*
 * Runs after a delete finishes. It drops the deleted files from the list adapter and, matched by
 * path, from the paste bin, then refreshes the list.
 */
package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.util.FileUtil;

class RemoveCompletedListener implements FileUtil.OnCompletedListener {

    final FileDeleteConfirmListener owner;

    RemoveCompletedListener(FileDeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        owner.fragment.fileAdapter.getData().removeAll(owner.files);
        for (Object file : owner.files) {
            PasteBin.getInstance().removeFile(((FileBase) file).getPath());
        }
        // Notifying once, after both removals, redraws the list a single time.
        owner.fragment.fileAdapter.notifyDataSetChanged();
    }
}
