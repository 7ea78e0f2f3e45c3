/*
 * Background task that adds every given path to the favorites store, or removes every one,
 * depending on the add flag, while a dialog is shown. When the work is done the dialog closes and
 * the list is redrawn.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.FavoritesUtil;

import java.util.List;

class FavoriteTask extends AsyncTask<Void, Void, Void> {
	
	final FileFragment fragment;
	
	final AlertDialog dialog;
	
	final List<String> list;
	
	final boolean add;
	
	final FileList[] lists;
	
	FavoriteTask(FileFragment fragment, AlertDialog dialog, List<String> list, boolean add, FileList[] fileLists) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.list = list;
		this.add = add;
		this.lists = fileLists;
	}
	
	@Override
	protected void onPreExecute() {
		dialog.show();
	}
	
	@Override
	protected Void doInBackground(Void... values) {
		FavoritesUtil favoritesUtil = FavoritesUtil.getInstance(fragment.getActivity());
		// Every path gets the same operation, since the add flag is fixed for the whole run.
		for (String path : list) {
			if (add) {
				favoritesUtil.addFavorite(path);
			} else {
				favoritesUtil.removeFavorite(path);
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		dialog.dismiss();
		// Only the first list in the optional array goes to the fragment; a null or empty array
		// skips that step.
		if (lists != null && lists.length != 0) {
			fragment.removeFavorite(lists[0]);
		}
		fragment.fileAdapter.notifyDataSetChanged();
	}
}
