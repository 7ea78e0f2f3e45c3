/*
 * Adapts the static CloudListFragment.accounts list to account rows. Each row shows the service
 * icon, then either the user name with the service label as subtitle, or just the label when the
 * user name is null. Rows reuse their AccountViewHolder. Removal goes through
 * AccountRemoveClickListener back to the fragment.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.oauth.CloudAccount;

class CloudAccountAdapter extends BaseAdapter {

	private Context context;
	final CloudListFragment cloudFragment;
	
	public CloudAccountAdapter(CloudListFragment f, Context context2) {
		cloudFragment = f;
        context = context2;
	}
	
	public CloudAccount getAccount(int index) {
		return CloudListFragment.accounts.get(index);
	}

	@Override
	public int getCount() {
		return CloudListFragment.accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return getAccount(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.cloud_account, null);
			convertView.setTag(new AccountViewHolder(this, (ViewGroup)convertView));
		}
		AccountViewHolder holder = (AccountViewHolder)convertView.getTag();
		if(holder != null){
			CloudAccount account = getAccount(position);
			// Every account's serviceId is expected to be a key of cloudServices; the icon and
			// labels come from that entry.
			CloudServiceInfo serviceInfo = CloudListFragment.cloudServices.get(account.serviceId);
			holder.icon.setImageDrawable(serviceInfo.getIcon());
			if(account.userName != null) {
				holder.nameView.setText(account.userName);
				holder.subtitleView.setText(serviceInfo.getLabel());
				holder.subtitleView.setVisibility(View.VISIBLE);
			} else {
				holder.nameView.setText(serviceInfo.getLabel());
				holder.subtitleView.setVisibility(View.GONE);
			}
			// A fresh listener is set on each bind, so a recycled row removes the account it now
			// shows rather than an earlier one.
			holder.removeButton.setOnClickListener(new AccountRemoveClickListener(this, position));
		}
		return convertView;
	}
}
