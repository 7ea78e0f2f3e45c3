/*
 * Shows search hits as a flat list instead of a folder. Hits are held in files, keyed by path, and
 * copied into the adapter under the root path. Further searching and pasting are turned off. After
 * a delete or rename the list is updated in place rather than reloaded, and archives made from
 * hits are written to the top of external storage.
 */
package com.lidroid.fileexplorer;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.FileFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends FileFragment implements Backable{
	public Map<String, FileBase> files = new HashMap<String, FileBase>();
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Hides the search button before the base setup runs.
		getActionList().findViewById(R.id.search_btn).setVisibility(View.GONE);
		super.onActivityCreated(savedInstanceState);
	}

	protected void processCheckedItems(){
		FileList<FileBase> fs = new FileList<FileBase>();
		// HashMap order, so hits appear in no fixed order; path keys keep each file only once.
		for(String pathkey : files.keySet()){
			fs.add(files.get(pathkey));
		}
		fileAdapter.setData(mRoot.getPath(), fs);
		setCurrentTitle();
		fileAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected FileBase createCompressToFile(String zipFileName) {
		FileBase zipFile = null;
		try {
			// On FileOpenException, null is returned.
			zipFile = FileFactory.getFileInstance(getActivity(), Environment.getExternalStorageDirectory().getPath() + "/" + zipFileName);
		} catch (FileOpenException e) {
		}
		return zipFile;
	}
	
	@Override
	public boolean hasSearch(){
		return false;
	}

	@Override
	protected boolean canPaste() {
		return false;
	}
	@Override
	protected void renameCompleted() {
		fileAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onDeletedOk(List<FileBase> doneList) {
		fileAdapter.getData().removeAll(doneList);
		fileAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onCompressOk(String zipFileName) {
		Toast.makeText(getActivity(), getActivity().getString(R.string.option_compress_complete) + zipFileName, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		setMenuItemVisible(R.id.action_file_search, false);
	}
}
