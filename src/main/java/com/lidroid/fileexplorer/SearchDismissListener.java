/*
 * Any dismissal of the search dialog adds a stop signal, and searchDirectory quits once the list
 * is non-empty.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

class SearchDismissListener implements android.content.DialogInterface.OnDismissListener {

    final FileSearchTask task;

    SearchDismissListener(FileSearchTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        task.stopSignals.add("stop");
    }
}
