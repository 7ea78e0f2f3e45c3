/*
 * OK handler for the new-folder dialog: it creates the typed name inside the chooser's current
 * folder, reloads that folder and reports the result by toast.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.FileFactory;

final class CreateFolderClickListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    private final EditText editText;
    private final Context context;
    final ChooseFileActivity activity;
    
    CreateFolderClickListener(ChooseFileActivity a,
            AlertDialog dialog, EditText editText, Context context) {
    	this.activity = a;
        this.dialog = dialog;
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface d, int id) {
    	// Trimmed, so a name made only of spaces becomes empty and nothing is created.
    	String newDir = editText.getEditableText().toString().trim();
		
		try {
			if (newDir.length() > 0) {
				FileBase current = FileFactory.getFileInstance(activity,activity.adapter.getCurrentPath());
				current.makeDir(newDir);
		    	// Reloads the current folder so the new folder appears in the list.
		    	activity.loadDirectory(activity.adapter.getCurrentBase());
		    	activity.showToast(context, context.getString(R.string.toast_new_folder_ok));
			}
		} catch (FileDisallowOperateException fdoe) {
			activity.showToast(context, context.getString(R.string.toast_operation_deny));
		} catch (FileOpenException foe) {
		} finally {
			// In finally, so the dialog closes on success, on empty input and on either exception.
			dialog.cancel();
		}
    }

}
