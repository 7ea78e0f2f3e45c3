/*
 * Handles a choice in the add-account dialog. When the network is available, it starts
 * OAuthActivity with the chosen plugin's API class name, OAuth config and source directory. It
 * uses request code 20 plus the position, which CloudListFragment.onActivityResult maps back to
 * the service.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.oauth.OAuthActivity;

class ServiceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    AlertDialog dialog;
	final CloudListFragment cloudFragment;
	
    public ServiceItemClickListener(CloudListFragment f, AlertDialog dialog2) {
    	cloudFragment = f;
        dialog = dialog2;
    }

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// Without an available network it only shows a toast, and the dialog stays open.
		if(cloudFragment.networkState != 2) {
			Toast.makeText(cloudFragment.getActivity(), "Network unavailable.", Toast.LENGTH_SHORT).show();
		}else{
	        CloudServiceInfo serviceInfo = cloudFragment.serviceAdapter.getService(position);
	        Intent intent = new Intent(cloudFragment.getActivity(), OAuthActivity.class);
	        intent.putExtra("api_class", serviceInfo.getApiClassName());
	        intent.putExtra("config", serviceInfo.getOAuthConfig());
	        intent.putExtra("source_dir", serviceInfo.getSourceDir());
	        // The dialog is closed before the OAuth screen starts.
	        dialog.dismiss();
	        // For example, position 1 gives request code 21.
	        cloudFragment.startActivityForResult(intent, 20 + position);
		}
	}

}
