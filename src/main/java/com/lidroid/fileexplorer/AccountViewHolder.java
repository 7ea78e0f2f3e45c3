/*
 * Holds the icon, name, subtitle and remove-button views of one inflated account row, looked up
 * once in the constructor. CloudAccountAdapter stores it as the row's tag, so a recycled row can
 * be refilled without looking its children up again.
 */
package com.lidroid.fileexplorer;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class AccountViewHolder {

	final CloudAccountAdapter adapter;
	ImageView icon;
	TextView nameView;
	TextView subtitleView;
	ImageView removeButton;
    
	public AccountViewHolder(CloudAccountAdapter adapter, ViewGroup itemViewGroup) {
	    this.adapter = adapter;
		icon = (ImageView)itemViewGroup.findViewById(2131427389);
		nameView = (TextView)itemViewGroup.findViewById(2131427414);
		subtitleView = (TextView)itemViewGroup.findViewById(R.id.service_subtitle);
		removeButton = (ImageView)itemViewGroup.findViewById(R.id.action_remove);
	}
}
