/*
 * Receives network check results and stores each one in the fragment's networkState, which gates
 * the cloud list's actions.
 */
package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.util.NetworkUtil.NetworkResult;

final class  NetworkResultListener implements NetworkResult {

	final CloudListFragment cloudFragment;
	
	NetworkResultListener(CloudListFragment f){
		cloudFragment = f;
	}
	
	@Override
	public void onResult(int result) {
		cloudFragment.networkState = result;
	}

}
