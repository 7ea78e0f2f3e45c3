/*
 * Posted after a rename: during a search at depth 0 it only redraws the list; otherwise the
 * fragment handles completion.
 */
package com.lidroid.fileexplorer;

class RenameCompletedRunnable implements Runnable {

	final RenameTask task;

	RenameCompletedRunnable(RenameTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.fragment.searchMode && task.fragment.searchDeep == 0) {
			task.fragment.fileAdapter.notifyDataSetChanged();
		} else {
			task.fragment.renameCompleted();
		}
	}
}
