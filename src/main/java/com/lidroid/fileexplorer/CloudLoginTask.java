/*
 * Completes adding an account after OAuth returns a token. In the background it builds the plugin
 * service and asks for user info, falling back to null when the service has none or anything
 * throws. On the UI thread it saves the token and adds the account to the shared list, keyed by
 * the user name or by null. With a user name it also registers the service for file browsing. The
 * fragment's loading bar is shown before and after the work.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;

import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.fileexplorer.cloud.UserInfo;
import com.lidroid.fileexplorer.util.CloudFactory;
import com.lidroid.oauth.CloudAccount;
import com.lidroid.oauth.OAuthProvider;
import com.lidroid.oauth.Token;

class CloudLoginTask extends AsyncTask<Void, Void, UserInfo> {
    Token token;
    CloudServiceInfo serviceInfo;
	final CloudListFragment cloudFragment;

	public CloudLoginTask(CloudListFragment f, CloudServiceInfo serviceInfo2, Token token2) {
		cloudFragment = f;
		serviceInfo = serviceInfo2;
        token = token2;
	}
	
	protected UserInfo loadUserInfo(Void... params) {
		try {
			CloudService service = cloudFragment.createCloudService(serviceInfo, token);
	        // A service without user info returns null, the same result as a failure.
	        if(service.hasUserInfo())
	            return service.getUserInfo();
	        else
	            return null;
		} catch (Exception e) {
			// Any exception here leads to the null-user path in onUserInfoLoaded.
			return null;
		}
	}

	public void onUserInfoLoaded(UserInfo info) {
        cloudFragment.getLoadingBar().setVisibility(8);
        if(info != null)
        {
            // The token is stored under the service id and user name, the same pair removeAccount
            // deletes.
            OAuthProvider.saveToken(cloudFragment.getActivity(), serviceInfo.getId(), info.getUserName(), token);
            CloudAccount account = new CloudAccount(serviceInfo.getId(), info.getUserName());
            if(!CloudListFragment.accounts.contains(account))
                CloudListFragment.accounts.add(account);
            try {
				CloudService cloudService = cloudFragment.createCloudService(serviceInfo, token);
				// For a non-null user name this URI equals buildAccountUri for the new account, so
				// opening the account finds this service.
				CloudFactory.registerService(cloudFragment.buildServiceUri(serviceInfo, info), cloudService);
			} catch (Exception e) {
				publishProgress(new Void[0]);
			}
        } else
        {
            OAuthProvider.saveToken(cloudFragment.getActivity(), serviceInfo.getId(), null, token);
            CloudAccount account = new CloudAccount(serviceInfo.getId(), null);
            if(!CloudListFragment.accounts.contains(account))
                CloudListFragment.accounts.add(account);
        }
        cloudFragment.accountAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected UserInfo doInBackground(Void... params) {
		return loadUserInfo(params);
	}

	@Override
	public void onPostExecute(UserInfo result) {
		onUserInfoLoaded(result);
	}

	@Override
	public void onPreExecute() {
		cloudFragment.getLoadingBar().setVisibility(0);
	}

}
