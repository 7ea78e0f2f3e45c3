/*
 * Holds a menu group's id, title, visibility and enabled state. Each setter stores its value, asks
 * the shared adapter to rebind the list, and returns this so calls can be chained.
 */
package com.lidroid.navmenu.impl;

import android.content.Context;
import android.widget.BaseAdapter;

import com.lidroid.navmenu.NavMenuGroup;

public final class MenuGroupImpl implements NavMenuGroup {

	private CharSequence title;
	private int groupId;
	private boolean visible;
	private boolean enabled;
	private Context context;
	
	private BaseAdapter adapter;

	/**
	 * Groups start visible and enabled with no title; the adapter given here is the one every
	 * setter notifies.
	 */
	public MenuGroupImpl(Context context, BaseAdapter adapter, int groupId) {
		this.groupId = groupId;
		this.visible = true;
		this.enabled = true;
		this.context = context;

		this.adapter = adapter;
	}

	@Override
	public int getGroupId() {
		return groupId;
	}

	@Override
	public CharSequence getTitle() {
		return title;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public NavMenuGroup setEnabled(boolean enabled) {
		this.enabled = enabled;
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public NavMenuGroup setTitle(int titleRes) {
		// Resolves the string resource through the stored context, then takes the same path as the
		// CharSequence setter, so the adapter is notified once.
		return setTitle(context.getResources().getText(titleRes));
	}

	@Override
	public NavMenuGroup setTitle(CharSequence title) {
		this.title = title;
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public NavMenuGroup setVisible(boolean visible) {
		this.visible = visible;
		adapter.notifyDataSetChanged();
		return this;
	}
}
