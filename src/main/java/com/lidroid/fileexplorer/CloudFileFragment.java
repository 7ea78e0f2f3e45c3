/*
 * File browser fragment for one cloud account. Cloud folders are listed by a CloudListTask, which
 * posts its results back through handler2. Going back from the top folder swaps in the cloud
 * account list. On an expired token the task starts the OAuth screen with request code 1;
 * onActivityResult then saves the new token, unregisters the account's service and reopens the
 * account list.
 */
package com.lidroid.fileexplorer;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.model.CloudFile;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.CloudFactory;
import com.lidroid.fileexplorer.util.ListLastPosCache;
import com.lidroid.fileexplorer.view.FileShowView;
import com.lidroid.oauth.CloudAccount;
import com.lidroid.oauth.OAuthProvider;
import com.lidroid.oauth.Token;

public class CloudFileFragment extends FileFragment {
	/**
	 * Handler bound to the thread that builds the fragment; CloudListTask posts list updates
	 * through it from its worker thread.
	 */
	Handler handler2 = new Handler();
	CloudServiceInfo serviceInfo;
	private CloudAccount oauthConfig;
	
	public void setServiceInfo(CloudServiceInfo serviceInfo){
		this.serviceInfo = serviceInfo;
	}
	public void setOAuthConfig(CloudAccount oauthConfig){
		this.oauthConfig = oauthConfig;
	}
	@Override
	protected void onCreateActionMenu(Menu menu, MenuInflater inflater){
		inflater.inflate(R.menu.file_operate_cloud, menu);
	}
	@Override
	public boolean back() {
		// At the cloud root, meaning no current folder or no parent, back leaves the cloud browser
		// instead of walking up.
		if(fileAdapter.getCurrentBase() == null || fileAdapter.getCurrentBase().getParentFile() == null){
			MainContentManager.getInstance().switchFragment(new CloudListFragment());
			return true;
		}else{
			return super.back();
		}
	}
	
	@Override
	protected void listDirectoryFile(FileShowView showView, FileBase file) {
		if(!(file instanceof CloudFile)){
			super.listDirectoryFile(showView,file);
			return;
		}
		CloudFile cloudFile = (CloudFile)file;
		if(file.getParentFile()!=null){
			// Records the parent folder's first visible row, keyed by the parent's path, before
			// the list is replaced.
			ListLastPosCache.put(file.getParentFile().getPath(), this.showView.getFirstVisibleItemPosition());
		}
		new CloudListTask(this, getActivity(), cloudFile).execute(new Void[0]);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				Token token = data.getParcelableExtra("access_token");
				OAuthProvider.saveToken(getActivity(), oauthConfig.serviceId, oauthConfig.userName, token);
				// Removes the service registered under this account's URI once the new token is
				// saved.
				CloudFactory.unregisterService(CloudListFragment.buildAccountUri(oauthConfig));
				MainContentManager.getInstance().switchFragment(new CloudListFragment());
			} else {
				Toast.makeText(getActivity(), R.string.account_token_fail, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

}
