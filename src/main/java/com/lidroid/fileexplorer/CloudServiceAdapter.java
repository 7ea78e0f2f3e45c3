/*
 * Lists the registered plugin cloud services in the add-account dialog, showing each one's label
 * and icon. Positions double as service indexes: ServiceItemClickListener and onActivityResult
 * look services up by them.
 */
package com.lidroid.fileexplorer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.fileexplorer.cloud.CloudServiceInfo;

import java.util.List;

class CloudServiceAdapter extends BaseAdapter {

	/**
	 * Read once when the adapter is built; positions index this same list.
	 */
	List<CloudServiceInfo> services = PluginRegistryApp.getCloudServices();
	final CloudListFragment cloudFragment;
	
	CloudServiceAdapter(CloudListFragment f) {
		cloudFragment = f;
	}
	
	public CloudServiceInfo getService(int index) {
		return services.get(index);
	}
    
	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return getService(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is given. Its name and icon views are
		// looked up again on every bind.
		if(convertView == null) 
			convertView = LayoutInflater.from(cloudFragment.getActivity()).inflate(R.layout.cloud_service, null);
		CloudServiceInfo info = services.get(position);
		TextView textView = (TextView) convertView.findViewById(R.id.service_name);
		ImageView iconView = (ImageView)convertView.findViewById(R.id.service_icon);
		textView.setText(info.getLabel());
		iconView.setImageDrawable(info.getIcon());
		return convertView;
	}
}
