/*
 * Searches below a root for entries matching a keyword on a background thread while a progress
 * dialog is open, and streams each match into the fragment's file list. doSearch walks the tree
 * through searchDirectory, which adds matches to results and calls publishProgress, and
 * onProgressUpdate hands them to publishResult on the main thread. Dismissing the dialog adds to
 * stopSignals through SearchDismissListener, which ends the walk. onPostExecute then stores
 * results on the fragment and dismisses the dialog.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;

import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.view.SearchProgressView;

import java.util.ArrayList;
import java.util.List;

class FileSearchTask extends AsyncTask<Void, FileBase, Void> {
    SearchProgressView progressView;
    AlertDialog dialog = null;
    FileFragment.Finder finder = null;
    boolean recursive = false;
    FileBase root = null;
    final FileFragment fragment;
    String keyword;
    /**
     * A non-empty list means stop; it is filled by the dismiss listener on the main thread and
     * read by the walk on the worker thread.
     */
    final List<String> stopSignals = new ArrayList<String>();
    Handler handler = new Handler();
    FileList<FileBase> results = new FileList<FileBase>();

    public FileSearchTask(FileFragment fragment, FileBase root, String keyword, boolean recursive, boolean name) {
        this.fragment = fragment;
        this.recursive = recursive;
        // The name flag selects the fragment's nameFinder; otherwise pathFinder decides what
        // matches.
        this.finder = name ? this.fragment.nameFinder : this.fragment.pathFinder;
        this.root = root;
        this.keyword = keyword;
    }

    @Override
    public void onPreExecute() {
        createDialog();
        dialog.show();
    }

    private void createDialog() {
        dialog = new AlertDialogBuilder(fragment.getActivity()).create();
        dialog.setInverseBackgroundForced(true);
        progressView = (SearchProgressView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout
                .search_progreed_dialog, null);
        progressView.init();
        dialog.setView(progressView);
        dialog.setOnDismissListener(new SearchDismissListener(this));
    }

    /**
     * Any FileOpenException or other exception while listing or walking is swallowed, so the task
     * still finishes normally with whatever matches were collected.
     */
    protected Void doSearch(Void... params) {
        boolean showHidden = PersistenceUtil.isShowHidden(fragment.getActivity());
        try {
            FileList<FileBase> files = root.listFiles(showHidden);
            StringBuilder path = new StringBuilder(".");
            searchDirectory(files, keyword, results, stopSignals, path, finder, recursive, showHidden);
        } catch (FileOpenException e) {
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Runs once the walk ends, whether completed or stopped; dismissing here also fires
     * SearchDismissListener, adding a stop signal that nothing reads any more.
     */
    protected void onSearchDone(Void param) {
        fragment.searchResult = results;
        dialog.dismiss();
    }

    protected void publishResult(FileBase... values) {
        if (values == null || values.length == 0) { // first match: clear the list before results arrive
            fragment.fileAdapter.getData().clear();
            fragment.fileAdapter.notifyDataSetChanged();
            fragment.setTitle(fragment.getActivity().getString(R.string.xset_search_result_title));
        } else {
            // Each match is named in the dialog and inserted at the top, so the list ends up in
            // reverse order of discovery.
            progressView.setFindText(values[0].getName());
            fragment.fileAdapter.getData().add(0, values[0]);
            fragment.fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the given files, collecting matches until a stop signal arrives.
     */
    private void searchDirectory(List<FileBase> files, String searchKey, List<FileBase> results, List<String>
            stopSignals, StringBuilder path, FileFragment.Finder finder, boolean recursive, boolean showHidden) {
        int length = files.size();
        path.append(".");
        // Every recursion level checks the stop list in its loop condition, so one signal ends the
        // whole walk after the current entry.
        for (int i = 0; i < length && stopSignals.size() <= 0; i++) {
            FileBase file = files.get(i);
            if (finder.match(file.getName(), searchKey)) {
                results.add(file);
                // Only the first match sets searchMode and sends an empty publishProgress; the
                // match itself follows in a second call, so the clear always reaches publishResult
                // before any result.
                if (results.size() == 1) {
                    fragment.searchMode = true;
                    publishProgress();
                }
                publishProgress(file);
            }
            // The walk is depth-first: a directory is tested as a match and then entered before
            // its next sibling, and one that cannot be listed is skipped while the loop goes on.
            if (recursive && file.isDirectory()) {
                try {
                    List<FileBase> children = file.listFiles(showHidden);
                    searchDirectory(children, searchKey, results, stopSignals, path, finder, recursive, showHidden);
                } catch (FileOpenException e) {
                }
            }
        }
        return;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return doSearch(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSearchDone(result);
    }

    @Override
    protected void onProgressUpdate(FileBase... values) {
        publishResult(values);
    }
}
