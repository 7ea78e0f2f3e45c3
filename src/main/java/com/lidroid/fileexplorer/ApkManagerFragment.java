/*
 * Lists APK files and adds package-aware actions on top of SearchResultFragment. A ListView gets
 * the list adapter and any other view gets the grid adapter. Each row's install label comes from
 * ApkImageFetcher.getApkInfo. The files checked in the shared FileAdapter.sCheckedItems map can be
 * handed to FileUtil.installApks. The action menu switches between the file-manage and APK-manage
 * menus as action mode turns off and on.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.ApkImageFetcher;
import com.lidroid.fileexplorer.util.ApkImageFetcher.ApkInfo;
import com.lidroid.fileexplorer.util.FileUtil;
import com.lidroid.fileexplorer.view.FileItemView;
import com.lidroid.fileexplorer.view.FileShowView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApkManagerFragment extends SearchResultFragment {
	
	/**
	 * Builds the delete confirmation; with 3 files the title reads as the confirm title, then "3",
	 * then the files string. OK passes the same list to FileDeleteConfirmListener, and cancel goes
	 * to CancelDialogListener2.
	 */
	final AlertDialog createDeleteDialog(final List<FileBase> files){
		AlertDialog deleteDialog = createDialog(getActivity(), 2131230877);
		deleteDialog.setTitle(getActivity().getString(R.string.delete_file_confirm_title) + " " +
							   files.size() + " " + getActivity().getString(R.string.files));
		deleteDialog.setMessage(getActivity().getString(R.string.delete_file_confirm_hint));
		deleteDialog.setButton(DialogInterface.BUTTON_POSITIVE, 
				getString(android.R.string.ok),
				new FileDeleteConfirmListener(this, files));
		deleteDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				getActivity().getString(android.R.string.cancel),
				new CancelDialogListener2(this));
		return deleteDialog;
	}
	
	/**
	 * Sets one APK row's install label. Installed and installed-low both read "installed", update
	 * reads "update", and uninstalled hides the label. Any other flag leaves it visible with its
	 * earlier text. A file that is no readable APK counts as uninstalled.
	 */
	final void updateInstallStatus(Context context, FileItemView item, FileBase file) {
		TextView readView = item.getInstallView();
		ApkInfo info = ApkImageFetcher.getApkInfo(context, file.getPath());
		readView.setVisibility(View.VISIBLE);
		int flag = info == null ? ApkInfo.UNINSTALLED : info.getInstalled();
		readView.setVisibility(View.VISIBLE);
		if(flag == ApkInfo.INSTALLED)
			readView.setText(context.getString(R.string.installed));
		else if(flag == ApkInfo.INSTALLED_UPDATE)
			readView.setText(context.getString(R.string.update));
		else if(flag == ApkInfo.UNINSTALLED)
			readView.setVisibility(View.GONE);
		else if(flag == ApkInfo.INSTALLED_LOW)
			readView.setText(context.getString(R.string.installed));
	}

	/**
	 * Copies the FileBase value of every entry in the static checked map into a new list. The
	 * installer and its ApkInfoLoadedListener both receive that same list.
	 */
	private void processCheckedPaths() {
		List<FileBase> bases = new ArrayList<FileBase>();
		Iterator<String> iterator = FileAdapter.sCheckedItems.keySet().iterator();
		while(iterator.hasNext()) {
			bases.add(FileAdapter.sCheckedItems.get(iterator.next()));
		}
		FileUtil.installApks(getActivity(), bases, new ApkInfoLoadedListener(this, bases));
	}

	/**
	 * Shortcut creation is handed entirely to a FileListLoadTask run for this fragment.
	 */
	private void createShortcuts() {
	    new FileListLoadTask(this).execute();
	}

	// Returns the files of every package that also has a higher version among the listed APKs.
	final List<FileBase> compressChecked() {
		// Groups the adapter's files by package name. A file whose APK info can't be read is left
		// out entirely, so it can never be returned.
		Map<String, List<ApkInfo>> installedMap = new HashMap<String, List<ApkInfo>>();
		for(FileBase file : fileAdapter.getData()) {
			String path = file.getPath();
			ApkInfo info = ApkImageFetcher.getApkInfo(getActivity(), path);
			if(info != null) {
				// Links the info back to its file, so the second loop can return files instead of
				// ApkInfo objects.
				info.setApkBase(file);
				if(!installedMap.containsKey(info.getPackageName())){
					List<ApkInfo> infoList = new ArrayList<ApkInfo>();
					infoList.add(info);
					installedMap.put(info.getPackageName(), infoList);
				} else {
					installedMap.get(info.getPackageName()).add(info);
				}
			}
		}
		List<FileBase> compressList = new ArrayList<FileBase>();
		for(String name : installedMap.keySet()) {
			List<ApkInfo> currentInfoList = installedMap.get(name);
			// A package with only one APK has no older copy to report.
			if(currentInfoList.size() <= 1)
				continue;
			// Collections.max picks the greatest entry by ApkInfo's own Comparable ordering.
			ApkInfo maxInfo = Collections.max(currentInfoList);
			for(ApkInfo info : currentInfoList){
				// Every entry not equal to the maximum is listed. For example, with versions 1, 2
				// and 3 of one package, the files for 1 and 2 are returned.
				if(!info.equals(maxInfo))
					compressList.add((info.getApkBase()));
			}
		}
		return compressList;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Outside action mode the file-manage menu is shown; toggleActionMode swaps in the APK
		// menu only while action mode is on.
		recreateActionMenu(R.menu.appbar_file_manage);
	}
	
	@Override
	protected void onCreateActionMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.appbar_apk_manage, menu);
	}

	@Override
	protected FileAdapter onCreateAdapter(FileShowView view, int viewType) {
		if(view instanceof ListView)
			return new ApkListAdapter(this, getActivity());
		return new ApkGridAdapter(this, getActivity());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.appbar_file_manage, menu);
	}

	@Override
	protected boolean onMenuItemClicked(MenuItem item) {
		boolean consume = true;
		int id = item.getItemId();
		if(id == R.id.menu_create_shortcut)
			createShortcuts();
		else 
		if (id == R.id.menu_action_install) {
			// Install runs only when at least one item is checked; with none checked the click is
			// still consumed.
			if(FileAdapter.sCheckedItems.size() > 0)
				processCheckedPaths();
		} else {
			// Any other item goes to the parent, and its result decides whether the click counts
			// as consumed.
			consume = super.onMenuItemClicked(item);
		}
		return consume;
	}

	@Override
	protected void toggleActionMode(boolean isEnabled) {
		super.toggleActionMode(isEnabled);
		if(!isEnabled)
			recreateActionMenu(R.menu.appbar_file_manage);
		else {
			recreateActionMenu(R.menu.appbar_apk_manage);
			// The APK action menu keeps its bookmark item hidden.
			setMenuItemVisible(R.id.file_option_bookmark, false);
		}
	}
}
