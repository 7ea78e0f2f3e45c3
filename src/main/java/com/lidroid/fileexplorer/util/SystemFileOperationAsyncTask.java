/*
 * Replaces the background step of FileOperationAsyncTask for delete and install, and passes every
 * other task through unchanged. Items run one by one in order, each publishing its name before and
 * one step of progress after. The bar therefore ends at params.length unless the task is
 * cancelled.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Message;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.model.FileBase;

/**
 * The operations that need root: deleting SystemFiles (one su "rm -r" each, see SystemFile.delete)
 * and installing APKs with "pm install -r" in the root shell. Root commands report no byte counts,
 * so the bar counts items. Other tasks run as in FileOperationAsyncTask.
 */
public class SystemFileOperationAsyncTask extends FileOperationAsyncTask {

    public SystemFileOperationAsyncTask(Context context, int task, FileBase to, FileUtil.OnCompletedListener callback) {
        super(context, task, to, callback);
    }

    @Override
    protected Long doInBackground(FileBase[] params) {
        if (task != DELETE_TASK && task != INSTALL_TASK) {
            return super.doInBackground(params);
        }
        bases = params;
        allCount = params.length;
        bar.setMax(params.length);
        handler.post(new ShowProgressRunnable(this));
        for (FileBase base : params) {
            // Cancel is checked before each item, so the item in progress always finishes.
            if (cancelFlag) {
                break;
            }
            publishProgress(OP_COUNT + base.getName());
            boolean done = false;
            if (task == INSTALL_TASK) {
                // command returns output even on a nonzero exit status, so success is judged by pm
                // printing Success; a null result means no root shell.
                String result = RootCommand.getInstance(context).command("pm install -r " + RootCommand.quote(base.getPath()));
                done = result != null && result.contains("Success");
            } else {
                try {
                    done = base.delete();
                } catch (FileDisallowOperateException e) {
                }
            }
            // A failed item is reported by its path, and the loop goes on to the next one.
            if (!done) {
                Message message = exceptionHandler.obtainMessage();
                message.obj = base.getPath();
                exceptionHandler.sendMessage(message);
            }
            publishProgress(OP_JD + 1);
        }
        return null;
    }
}
