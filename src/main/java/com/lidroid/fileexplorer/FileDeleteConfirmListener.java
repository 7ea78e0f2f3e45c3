/*
 * Dialog button handler that deletes a captured list of files through FileUtil.delete, using the
 * fragment's activity as context and a RemoveCompletedListener wrapping this handler, then cancels
 * the dialog; the which argument is ignored, so any button it is attached to triggers deletion.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

import com.lidroid.fileexplorer.util.FileUtil;

import java.util.List;

class FileDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ApkManagerFragment fragment;
    final List files ;

    FileDeleteConfirmListener(ApkManagerFragment fragment, List files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileUtil.delete(fragment.getActivity(), this.files, new RemoveCompletedListener(this));
        dialog.cancel();
    }

}
