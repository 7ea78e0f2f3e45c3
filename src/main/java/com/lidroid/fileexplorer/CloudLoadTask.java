/*
 * Loads the saved OAuth accounts in the background, showing the progress bar until done. For each
 * account whose service id is registered, it loads the token, builds the plugin service and
 * registers it under the account URI, then publishes the account. On the UI thread, published
 * accounts are added to the shared list once each. A failed build publishes an empty array, which
 * shows a failure toast.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.fileexplorer.util.CloudFactory;
import com.lidroid.oauth.CloudAccount;
import com.lidroid.oauth.OAuthProvider;
import com.lidroid.oauth.Token;

import java.util.Iterator;
import java.util.List;

class CloudLoadTask extends AsyncTask<Void, CloudAccount, Void> {
    long startTime;
	final CloudListFragment cloudFragment;
	
	CloudLoadTask(CloudListFragment f) {
		cloudFragment = f;
	}
	
	protected Void loadAccounts(Void... params) 
	{
        List<CloudAccount> list = OAuthProvider.listSavedEntries(cloudFragment.getActivity());
        Iterator iterator = list.iterator();
        do
        {
            // Ends at the last saved entry or as soon as the task is cancelled, as onPause does.
            if(!iterator.hasNext() || isCancelled())
                break;
            CloudAccount account = (CloudAccount)iterator.next();
            Token token;
            // An account whose service has no registered plugin is skipped without any message.
            if(CloudListFragment.cloudServices.containsKey(account.serviceId))
            {
                CloudServiceInfo serviceInfo = (CloudServiceInfo)CloudListFragment.cloudServices.get(account.serviceId);
                token = OAuthProvider.loadToken(cloudFragment.getActivity(), account.serviceId, account.userName);
                try {
					CloudService service = cloudFragment.createCloudService(serviceInfo, token);
					CloudFactory.registerService(CloudListFragment.buildAccountUri(account), service);
	                publishProgress(new CloudAccount[] {account});
				} catch (Exception e) {
					// A build failure publishes nothing, which onAccountsPublished reports as a
					// load failure.
					publishProgress(new CloudAccount[0]);
				} 
            }
        }while(true);
		return null;
	}

	public void onLoadFinished(Void result) {
		cloudFragment.getSherlockActivity().setSupportProgressBarVisibility(false);
	}

	public void onAccountsPublished(CloudAccount... accounts) {
        // An empty array means a failed account, so it shows the failure toast.
        if(accounts != null && accounts.length > 0) {
			if(!isCancelled()) {
				CloudAccount[] items = accounts;
		        int length = items.length;
		        int index = 0;
		        do {
		            if(index >= length)
		                break;
		            CloudAccount c = items[index];
		            // contains relies on CloudAccount equality, so an account already listed from
		            // an earlier load or login is not added twice.
		            if(!CloudListFragment.accounts.contains(c))
		                CloudListFragment.accounts.add(c);
		            cloudFragment.accountAdapter.notifyDataSetChanged();
		            index++;
		        } while(true);
			}
        }
        else
        {
            Toast.makeText(cloudFragment.getActivity(), R.string.cloud_load_account_fail, Toast.LENGTH_SHORT).show();
        }
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return loadAccounts(params);
	}
    
	@Override
	public void onPostExecute(Void result) {
        onLoadFinished(result);
	}

	@Override
	public void onPreExecute() {
        startTime = System.currentTimeMillis();
        cloudFragment.getSherlockActivity().setSupportProgressBarVisibility(true);
	}

	@Override
	public void onProgressUpdate(CloudAccount[] values) {
        onAccountsPublished(values);
	}

}
