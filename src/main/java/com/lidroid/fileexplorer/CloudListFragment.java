/*
 * Shows the saved cloud accounts below a header row used to add an account, and gates every action
 * on networkState. onResume starts CloudLoadTask, which fills the static accounts list. Choosing
 * the header opens a dialog of plugin services, and ServiceItemClickListener starts OAuth with
 * request code 20 plus the service position. onActivityResult maps that code back and runs
 * CloudLoginTask. Tapping an account opens a CloudFileFragment rooted at the account's URI, under
 * which the loaded service was registered. Services are plugin classes loaded at run time from
 * each plugin's source directory.
 */
package com.lidroid.fileexplorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.fileexplorer.cloud.UserInfo;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.NetworkUtil;
import com.lidroid.fileexplorer.util.NetworkUtil.NetworkReceiver;
import com.lidroid.fileexplorer.util.Stat;
import com.lidroid.oauth.CloudAccount;
import com.lidroid.oauth.OAuthConfig;
import com.lidroid.oauth.OAuthProvider;
import com.lidroid.oauth.Token;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudListFragment extends BaseContentFragment implements android.widget.AdapterView.OnItemClickListener{
	
	private static final String TAG = "sampledev";
	/**
	 * Registered plugin services keyed by service id; it is static, so every instance and the
	 * tasks share it.
	 */
	static final HashMap<String, CloudServiceInfo> cloudServices = new HashMap<String, CloudServiceInfo>();
	/**
	 * Static and shared with the adapter and both tasks; list row n shows accounts[n - 1] because
	 * of the header row.
	 */
	static List<CloudAccount> accounts = new ArrayList<CloudAccount>();
	
	private ListView listView;
	
	CloudAccountAdapter accountAdapter;
	CloudServiceAdapter serviceAdapter;
	CloudLoadTask loadTask;
	
	// 2 means the network is available
	int networkState = 1;
	
    /**
     * The listener copies each check's result into networkState: the one made when the list
     * opens, then one per connectivity broadcast.
     */
    private NetworkReceiver networkReceiver = new NetworkReceiver(this, new NetworkResultListener(this));
    
	public CloudListFragment() {
		// Each construction puts every registered service again, so a later entry with the same id
		// replaces an earlier one.
		for(CloudServiceInfo serviceInfo: PluginRegistryApp.getCloudServices()) {
    		if(!cloudServices.containsKey(serviceInfo.getId())) {
    		}
			cloudServices.put(serviceInfo.getId(), serviceInfo);
    	}
	}
	
	// Loads the service class from the plugin and creates it in the plugin's package context.
	CloudService createCloudService(CloudServiceInfo serviceInfo, Token token) throws PackageManager.NameNotFoundException, ClassNotFoundException, IllegalAccessException, java.lang.InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The plugin class must have a public constructor taking (Context, Token, OAuthConfig). It
        // is built with the plugin package's own context, so the plugin's resources resolve. Any
        // failure is thrown to the caller; both tasks catch it.
        Class<?> cloudServiceClass = loadServiceClass(serviceInfo.getServiceClassName(), serviceInfo.getSourceDir());
        Context apiContext = getActivity().createPackageContext(serviceInfo.getPackageName(), 0);
        return (CloudService) cloudServiceClass.getConstructor(Context.class, Token.class, OAuthConfig.class)
                   .newInstance(apiContext, token, serviceInfo.getOAuthConfig());				
	}
	
    private Class<?> loadServiceClass(String serviceClassName, String dexPath) throws ClassNotFoundException {
        // Each call makes a new PathClassLoader over the plugin's dex path, with the activity's
        // loader as parent.
        return new PathClassLoader(dexPath, getActivity().getClassLoader()).loadClass(serviceClassName);
    }
	

	public static String buildAccountUri(CloudAccount account) {
		return String.format("cloud://%s:%s", account.userName == null? "user" : account.userName, account.serviceId);
	}
	
    /**
     * Creates the dialog from AlertDialogBuilder and sets the given title on it.
     */
    public AlertDialog createAlertDialog(Context context, int titleResId){
    	AlertDialogBuilder builder = new AlertDialogBuilder(context);
    	AlertDialog dialog = builder.create();
    	dialog.setTitle(titleResId);
    	builder.setInverseBackgroundForced(true);
        return dialog;
    }

	/**
	 * Same shape as buildAccountUri, but the name comes from the service's UserInfo.
	 */
	public String buildServiceUri(CloudServiceInfo serviceInfo, UserInfo userInfo) {
		return String.format("cloud://%s:%s", userInfo.getUserName(), serviceInfo.getId());
	}

	/**
	 * The index counts in accounts, without the header offset. The stored token is deleted first,
	 * then the list entry, then the list is redrawn.
	 */
	protected void removeAccount(int index) {
		CloudAccount account = accounts.get(index);
		OAuthProvider.deleteToken(getActivity(), account.serviceId, account.userName);
		accounts.remove(index);
		accountAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean back() {
		return false;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.cloud_accounts);
		setTitleIcon(R.drawable.header_logo_cloud);
		serviceAdapter = new CloudServiceAdapter(this);
		accountAdapter = new CloudAccountAdapter(this, getActivity());
		// The header added in onCreateContentView sits at list position 0, ahead of the adapter's
		// rows.
		listView.setAdapter(accountAdapter);
        accountAdapter.notifyDataSetChanged();
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroyView, so the two must stay paired.
        getActivity().registerReceiver(networkReceiver, intentFilter);
        NetworkUtil.checkNetworkStateAndShowDialog(getActivity(), new NetworkResultListener(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK) {
			// A successful OAuth result carries the token in the "access_token" extra.
			Token token = data.getParcelableExtra("access_token");
			// Undoes the 20 + position request code from ServiceItemClickListener; for example,
			// code 22 selects service 2.
			CloudServiceInfo serviceInfo = serviceAdapter.getService(requestCode - 20);
			(new CloudLoginTask(this, serviceInfo, token)).execute();
		}else {
			// Any result other than OK, including a cancel, only shows the toast.
			Toast.makeText(getActivity(), R.string.auth_cancel, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (ListView)inflater.inflate(R.layout.listview, container, false);
		listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
		listView.setOnItemClickListener(this);
		// This header becomes position 0, which onItemClick and onCreateContextMenu treat as the
		// add-account row.
		listView.addHeaderView(inflater.inflate(R.layout.cloud_add_account, listView, false));
		listView.setDividerHeight(0);
		return listView;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        int position = info.position;
        // The header at position 0 gets no context menu.
        if(position > 0)
        {
            getActivity().getMenuInflater().inflate(R.menu.popmenu_cloud_account, menu);
            menu.setHeaderTitle(getActivity().getString(R.string.menu_title_apapter));
            super.onCreateContextMenu(menu, v, menuInfo);
        }
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
		if(position == 0) {
			if(networkState != 2)
				Toast.makeText(getActivity(), "Network unavailable.", Toast.LENGTH_SHORT).show();
			else {
				AlertDialog alertDialog = createAlertDialog(getActivity(), R.string.cloud_add_account);
				ViewGroup serviceView = (ViewGroup)View.inflate(getActivity(), R.layout.cloud_service_list, null);
                ListView listView = (ListView)serviceView.findViewById(android.R.id.list);
                listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
                listView.setEmptyView(serviceView.findViewById(R.id.list_empty));
                listView.setAdapter(serviceAdapter);
                listView.setOnItemClickListener(new ServiceItemClickListener(this, alertDialog));
                alertDialog.setView(serviceView);
                // With no services the list shows its empty view, and the dialog gets a button
                // that only dismisses it.
                if(serviceAdapter.getCount() == 0)
                    alertDialog.setButton(-1, getString(android.R.string.ok), new DismissClickListener(this));
                alertDialog.show();
			}
		} else if(networkState != 2) {
			Toast.makeText(getActivity(), "Network unavailable.", Toast.LENGTH_SHORT).show();
		}else{
			// Subtracts the header row; for example, position 1 is accounts[0].
			CloudAccount account = accounts.get(position - 1);
			String accountUri = buildAccountUri(account);
			CloudFileFragment fileListFragment = new CloudFileFragment();
			try {
				fileListFragment.setOAuthConfig(account);
				fileListFragment.setServiceInfo(cloudServices.get(account.serviceId));
				// The root is resolved from the account URI. A FileOpenException here skips the
				// fragment switch and shows the toast.
				fileListFragment.setRoot(FileFactory.getFileInstance(getActivity(), accountUri));
				MainContentManager.getInstance().switchFragment(fileListFragment);
				Stat.event(getActivity(), "open_cloud_service", account.serviceId);
			} catch (FileOpenException e) {
				Toast.makeText(getActivity(), "Cant init cloud file", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling lets the running load stop before its next account; onResume always starts a
		// new one.
		if(loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The accounts are loaded again on every resume; the contains check in CloudLoadTask keeps
		// entries from repeating.
		loadTask = new CloudLoadTask(this);
		loadTask.execute();
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(networkReceiver);
		super.onDestroyView();
	}

}
