/*
 * Runnable posted by GridFileView that selects the stored position on the grid once the handler
 * reaches it.
 */
package com.lidroid.fileexplorer.view;

class PositionSelectTask implements Runnable {
    final GridFileView gridView;
    final int position;

    PositionSelectTask(GridFileView gridView, int position) {
        this.gridView = gridView;
        this.position = position;
    }

    public void run() {
        gridView.setSelection(position);
    }
}
